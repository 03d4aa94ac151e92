// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class VersionInfo {
    public Object getAdvertisingId() {
        return null;
    }

    public Object getVersion() {
        return null;
    }

    public Object getGmsVersion() {
        return null;
    }
}
