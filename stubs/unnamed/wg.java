// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class wg {
    private wg() {
    }

    public interface a {
        void a(boolean z);
    }
}
