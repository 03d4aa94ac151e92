// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class BinderWrapper {
    private BinderWrapper() {
    }

    public static WrappedObject wrap(Object value) {
        return null;
    }

    public static Object unwrap(WrappedObject wrapped) {
        return null;
    }
}
