// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class DeviceInfo {
    public static final int sdkLevel = 0;

    private DeviceInfo() {
    }
}
