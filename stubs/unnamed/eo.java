// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class eo {
    private eo() {
    }

    public static Drawable a(CheckedTextView view) {
        return null;
    }

    public static void b(CheckedTextView view, ColorStateList tint) {
    }

    public static void c(CheckedTextView view, PorterDuff.Mode mode) {
    }
}
