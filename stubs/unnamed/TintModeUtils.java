// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.graphics.PorterDuff;

public final class TintModeUtils {
    private TintModeUtils() {
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return defaultMode;
    }
}
