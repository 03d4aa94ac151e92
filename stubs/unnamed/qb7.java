// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class qb7 {
    private qb7() {
    }

    public static void d(boolean expression) {
    }
}
