// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class TagList {
    public boolean isMutable() {
        return false;
    }

    public boolean add(String tag) {
        return false;
    }

    public int size() {
        return 0;
    }
}
