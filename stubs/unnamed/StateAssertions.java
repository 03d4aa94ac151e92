// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class StateAssertions {
    private StateAssertions() {
    }

    public static void checkState(boolean expression) {
    }
}
