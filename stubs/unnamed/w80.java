// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class w80 {
    private w80() {
    }

    public static Drawable r(Drawable drawable) {
        return drawable;
    }

    public static void o(Drawable drawable, ColorStateList tint) {
    }

    public static void p(Drawable drawable, PorterDuff.Mode mode) {
    }

    public static boolean m(Drawable drawable, int layoutDirection) {
        return false;
    }
}
