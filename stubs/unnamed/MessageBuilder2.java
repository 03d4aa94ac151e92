// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class MessageBuilder2 {
    public MessageBuilder2(Object unused) {
    }
}
