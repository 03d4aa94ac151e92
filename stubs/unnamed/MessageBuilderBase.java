// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class MessageBuilderBase {
    public Object instance;

    public MessageBuilderBase(Object defaultInstance) {
    }

    public void copyOnWrite() {
    }
}
