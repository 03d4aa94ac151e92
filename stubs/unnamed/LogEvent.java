// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class LogEvent {
    public void setEventCode(int code) {
    }

    public void setExtraCode(int code) {
    }

    public void log() {
    }
}
