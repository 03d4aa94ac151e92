// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class MeasurementServiceClient {
    public static MeasurementService getService(MeasurementServiceClient client) {
        return null;
    }

    public static void onServiceCallCompleted(MeasurementServiceClient client) {
    }

    public MeasurementLog getLogger() {
        return null;
    }
}
