// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class MessageDefaults {
    public static MessageDefaults defaultInstance() {
        return null;
    }

    public static void setValueField(MessageDefaults message, int value) {
    }

    public static void setPayloadField(MessageDefaults message, Payload payload) {
    }
}
