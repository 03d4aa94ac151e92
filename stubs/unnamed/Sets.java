// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for Guava's Sets (its removeAllImpl); Guava is not on the app's class path.
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class Sets {
    private Sets() {
    }

    public static boolean removeEach(Set set, Collection collection) {
        return false;
    }
}
