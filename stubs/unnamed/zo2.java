// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class zo2 {
    public static zo2 v(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return null;
    }

    public TypedArray r() {
        return null;
    }

    public boolean s(int index) {
        return false;
    }

    public int n(int index, int defValue) {
        return 0;
    }

    public int k(int index, int defValue) {
        return 0;
    }

    public ColorStateList c(int index) {
        return null;
    }

    public Drawable g(int index) {
        return null;
    }

    public Drawable h(int index) {
        return null;
    }

    public void w() {
    }
}
