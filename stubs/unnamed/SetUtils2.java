// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class SetUtils2 {
    private SetUtils2() {
    }

    public static boolean removeEach(Set set, Collection collection) {
        return false;
    }
}
