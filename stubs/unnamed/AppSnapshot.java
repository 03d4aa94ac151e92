// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class AppSnapshot {
    public Object getDeviceId() {
        return null;
    }

    public int getTargetSdk() {
        return 0;
    }

    public Object getOrientation() {
        return null;
    }

    public Object getInternetState() {
        return null;
    }
}
