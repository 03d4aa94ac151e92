// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.util.List;

public class ListBuilder {
    public void add(Object element) {
    }

    public List build() {
        return null;
    }
}
