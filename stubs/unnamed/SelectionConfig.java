// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class SelectionConfig {
    public int maxWidth;
    public int maxHeight;
    public boolean orientationMayChange;
}
