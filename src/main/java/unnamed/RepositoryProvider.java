/*
 * Supplies the Repository exposed by the given AppComponent. It asks the component again on every
 * get call and throws NullPointerException if the component returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
  public final AppComponent module;

  public RepositoryProvider(AppComponent appComponent) {
    this.module = appComponent;
  }

  public static RepositoryProvider create(AppComponent component) {
    return new RepositoryProvider(component);
  }

  public static Repository provideRepository(AppComponent component) {
    return Preconditions.checkNotNull(component.provideRepository());
  }

  @Override
  public Repository get() {
    return provideRepository(module);
  }
}
