// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for the CheckedTextView styleable of androidx.appcompat.R, which the served appcompat 1.2.0 does not declare.
package unnamed;

public final class AppStyleables {
    public static final int[] CheckedTextView = {};
    public static final int CheckedTextView_android_checkMark = 0;
    public static final int CheckedTextView_checkMarkCompat = 0;
    public static final int CheckedTextView_checkMarkTint = 0;
    public static final int CheckedTextView_checkMarkTintMode = 0;

    private AppStyleables() {
    }
}
