// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static String checkNotEmpty(String value) {
        return value;
    }

    public static Object checkNotNull(Object value) {
        return value;
    }
}
