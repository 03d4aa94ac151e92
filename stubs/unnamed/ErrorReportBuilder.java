// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class ErrorReportBuilder {
    public void setPackageName(String packageName) {
    }

    public void setTimestamp(long timestamp) {
    }

    public void setEventCode(String code) {
    }

    public void setStackTrace(String stackTrace) {
    }

    public void setExceptionClass(String className) {
    }

    public Object build() {
        return null;
    }
}
