/*
 * Adapts AutoScrollHelper to a ListView so that drag-triggered auto-scroll moves the list only
 * vertically, through ListViewCompat.
 */
package unnamed;

import android.widget.ListView;

import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewCompat;

public class ListViewScrollHelper extends AutoScrollHelper {
    public final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        ListViewCompat.scrollListBy(this.listView, deltaY);
    }

    // Positive direction checks the bottom edge, negative the top edge
    @Override
    public boolean canTargetScrollVertically(int direction) {
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int endPosition = firstVisiblePosition + childCount;
        // Example: with 50 items, first visible 40 and 10 children, endPosition is 50. Downward
        // scrolling then depends only on whether the last child's bottom lies past the list
        // height.
        if (direction > 0) {
            return endPosition < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
        } else if (direction >= 0) {
            return false;
        } else {
            return firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0;
        }
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }
}
