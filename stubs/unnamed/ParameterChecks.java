// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNull(Object value, String name) {
    }
}
