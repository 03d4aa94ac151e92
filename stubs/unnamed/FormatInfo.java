// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class FormatInfo {
    public int width;
    public int height;

    public int getPixelCount() {
        return 0;
    }
}
