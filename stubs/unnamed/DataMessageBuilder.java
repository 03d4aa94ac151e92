// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class DataMessageBuilder {
    public DataMessageBuilder(Object unused) {
    }
}
