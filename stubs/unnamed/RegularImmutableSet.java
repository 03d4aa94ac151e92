// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class RegularImmutableSet extends ImmutableSet {
    public static final RegularImmutableSet EMPTY = null;

    public RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
    }
}
