// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

/**
 * Every factory here gives null; mutableCopy returns its argument uncopied.
 */
public abstract class GeneratedMessageBase {
    public static ItemList newItemList() {
        return null;
    }

    public static TagList newTagList() {
        return null;
    }

    public static TagList mutableCopy(TagList list) {
        return list;
    }

    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return null;
    }

    public static void registerDefaultInstance(Class type, Object defaultInstance) {
    }

    public Object newMutableInstance() {
        return null;
    }

    public abstract Object dispatchMethod(int op, Object arg0, Object arg1);
}
