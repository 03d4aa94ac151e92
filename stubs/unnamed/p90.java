// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.graphics.PorterDuff;

public final class p90 {
    private p90() {
    }

    public static PorterDuff.Mode e(int value, PorterDuff.Mode defaultMode) {
        return defaultMode;
    }
}
