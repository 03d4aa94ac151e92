/*
 * Dagger factory that answers each get() with provideRepository() from the AppComponent given at
 * construction. Nothing is cached here, so sharing of the Repository is up to that method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideRepository(): hands out what the module provides.
 */
public final class ProvideRepositoryFactory implements Factory<Repository> {
    private final AppComponent module;

    public ProvideRepositoryFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public Repository get() {
        return module.provideRepository();
    }

    public static ProvideRepositoryFactory create(AppComponent module) {
        return new ProvideRepositoryFactory(module);
    }
}
