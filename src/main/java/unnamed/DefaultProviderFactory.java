package unnamed;

import dagger.internal.Factory;

/**
 * get returns a new DefaultProvider on every call; getInstance delegates to
 * ProviderFactoryHolder.
 */
public final class DefaultProviderFactory implements Factory {
  public static DefaultProviderFactory getInstance() {
    return ProviderFactoryHolder.getInstance();
  }

  @Override
  public final Object get() {
    return new DefaultProvider();
  }
}
