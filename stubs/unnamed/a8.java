// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.util.AttributeSet;
import android.widget.ProgressBar;

public class a8 {
    public a8(ProgressBar view) {
    }

    public void c(AttributeSet set, int defStyleAttr) {
    }
}
