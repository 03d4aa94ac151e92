// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return false;
    }
}
