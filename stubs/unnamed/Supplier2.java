// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public interface Supplier2 {
    default Object get() {
        return null;
    }

    default Object create() {
        return null;
    }
}
