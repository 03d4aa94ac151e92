// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class AppInfo {
    public AppSnapshot getCurrentSnapshot() {
        return null;
    }

    public AppSnapshot getStaticSnapshot() {
        return null;
    }
}
