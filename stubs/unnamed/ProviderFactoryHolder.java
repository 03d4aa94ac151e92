// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public final class ProviderFactoryHolder {
    private ProviderFactoryHolder() {
    }

    public static DefaultProviderFactory getInstance() {
        return null;
    }
}
