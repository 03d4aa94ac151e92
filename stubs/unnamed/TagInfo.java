// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class TagInfo {
    public Object getTagClickQuantity() {
        return null;
    }

    public Object getTagPressQuantity() {
        return null;
    }

    public Object getTagClickValue() {
        return null;
    }

    public Object getTagPressValue() {
        return null;
    }

    public Object getTagClickHoverValue() {
        return null;
    }

    public Object getTagPressHoverValue() {
        return null;
    }

    public Object getTagClickCount() {
        return null;
    }

    public Object getTagPressCount() {
        return null;
    }
}
