// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for androidx.core.widget.CheckedTextViewCompat, which the served core 1.3.0 does not have.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewCompat {
    private CheckedTextViewCompat() {
    }

    public static Drawable getCheckMarkDrawable(CheckedTextView view) {
        return null;
    }

    public static void setCheckMarkTintList(CheckedTextView view, ColorStateList tint) {
    }

    public static void setCheckMarkTintMode(CheckedTextView view, PorterDuff.Mode mode) {
    }
}
