// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.util.List;

public interface OptionSelector {
    List select(int optionIndex, FormatGroup group, int[] sizes);
}
