// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class Hashing {
    private Hashing() {
    }

    public static int mix(int hashCode) {
        return hashCode;
    }
}
