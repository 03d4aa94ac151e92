// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class lx1 {
    public static final int[] AppCompatSeekBar = {};
    public static final int AppCompatSeekBar_android_thumb = 0;
    public static final int AppCompatSeekBar_tickMark = 0;
    public static final int AppCompatSeekBar_tickMarkTint = 0;
    public static final int AppCompatSeekBar_tickMarkTintMode = 0;

    private lx1() {
    }
}
