// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for ExoPlayer's Assertions (Media3, not served here).
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean expression) {
    }

    public static void checkArgument(boolean expression) {
    }
}
