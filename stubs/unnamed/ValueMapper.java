// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class ValueMapper {
    private ValueMapper() {
    }

    public static Object convert(Object value, Class type) {
        return null;
    }
}
