// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class MeasurementLog {
    public MeasurementLog errorLog() {
        return this;
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
    }
}
