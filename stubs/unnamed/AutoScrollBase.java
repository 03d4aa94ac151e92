// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.view.View;

public abstract class AutoScrollBase {
    public AutoScrollBase(View target) {
    }

    public abstract void scrollListBy(int deltaX, int deltaY);

    public abstract boolean canScrollVertically(int direction);

    public abstract boolean canScrollHorizontally(int direction);
}
