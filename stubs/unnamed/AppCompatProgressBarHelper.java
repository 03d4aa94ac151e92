// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for androidx.appcompat.widget.AppCompatProgressBarHelper, which appcompat keeps package-private.
package unnamed;

import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AppCompatProgressBarHelper {
    public AppCompatProgressBarHelper(ProgressBar view) {
    }

    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
    }
}
