// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class ImmutableSet {
    public static int tableSizeFor(int setSize) {
        return 0;
    }

    public static boolean shouldTrim(int actualUnique, int expectedUnique) {
        return false;
    }

    public static ImmutableSet construct(int n, Object[] elements) {
        return null;
    }

    public int size() {
        return 0;
    }
}
