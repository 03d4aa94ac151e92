// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class ErrorReport {
    public static ErrorReportBuilder newBuilder() {
        return null;
    }

    public byte[] toByteArray() {
        return new byte[0];
    }
}
