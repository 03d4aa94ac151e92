package unnamed;

/**
 * create returns a new DefaultProvider on every call; getInstance delegates to
 * ProviderFactoryHolder.
 */
public final class ProviderFactory2 implements Supplier2 {
  public static ProviderFactory2 getInstance() {
    return ProviderFactoryHolder.getInstance();
  }

  @Override
  public final Object create() {
    return new DefaultProvider();
  }
}
