// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class DefaultRequestFactory implements RequestFactory {
    public DefaultRequestFactory(Object client) {
    }

    @Override
    public KeysetRequest create(KeysetInfo requestData, String keyId, String aead) {
        return null;
    }
}
