// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class tx2 {
    private tx2() {
    }

    public static void s0(View view, Context context, int[] attrs, AttributeSet set, TypedArray array,
            int defStyleAttr, int defStyleRes) {
    }

    public static int E(View view) {
        return 0;
    }
}
