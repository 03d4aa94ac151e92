// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class FlagStore {
    public static FlagStore instance() {
        return null;
    }

    public Object read(AdFlag flag) {
        return null;
    }
}
