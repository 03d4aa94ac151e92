package unnamed;

import android.widget.ListView;

public class ListViewScrollHelper extends AutoScrollBase {
    public final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public void scrollListBy(int deltaX, int deltaY) {
        ListViewScroller.scrollBy(this.listView, deltaY);
    }

    // Positive direction checks the bottom edge, negative the top edge
    @Override
    public boolean canScrollVertically(int direction) {
        ListView listView = this.listView;
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int endPosition = firstVisiblePosition + childCount;
        if (direction > 0) {
            return endPosition < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
        } else if (direction >= 0) {
            return false;
        } else {
            return firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
