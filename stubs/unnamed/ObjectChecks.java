// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static Object checkNotNull(Object value) {
        return value;
    }
}
