// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.widget.ListView;

public final class ListViewScroller {
    private ListViewScroller() {
    }

    public static void scrollBy(ListView listView, int y) {
    }
}
