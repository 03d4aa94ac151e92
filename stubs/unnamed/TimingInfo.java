// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.view.View;

public class TimingInfo {
    public void recordView(View view) {
    }

    public Object getLoadTime() {
        return null;
    }
}
