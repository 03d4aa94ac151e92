// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class LogFormatter {
    private LogFormatter() {
    }

    public static Object formatAppId(String appId) {
        return appId;
    }
}
