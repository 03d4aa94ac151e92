// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class SizeOption {
    public SizeOption(int optionIndex, FormatGroup group, int formatIndex, SelectionConfig config,
            int size, int optionSize, boolean withinBottleneck) {
    }
}
