// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class ThemeAttrs {
    public static final int colorSurface = 0;
    public static final int elevationOverlayAccentColor = 0;
    public static final int elevationOverlayColor = 0;
    public static final int elevationOverlayEnabled = 0;

    private ThemeAttrs() {
    }
}
