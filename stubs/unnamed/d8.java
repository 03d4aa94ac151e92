// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class d8 {
    private d8() {
    }

    public static Drawable b(Context context, int resId) {
        return null;
    }
}
