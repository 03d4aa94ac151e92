// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public abstract class LiteMessage {
    public static MessageList emptyList() {
        return null;
    }

    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return null;
    }

    public static void registerDefaultInstance(Class type, Object defaultInstance) {
    }

    public abstract Object dispatchMethod(int method, Object arg, Object arg2);
}
