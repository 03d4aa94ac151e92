/*
 * Adapts AppComponent.provideDocRepository() to the Dagger Factory contract, storing the component
 * once and delegating later.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideDocRepository(): hands out what the module provides.
 */
public final class ProvideDocRepositoryFactory implements Factory<DocRepository> {
    /**
     * A null component is accepted here and only fails with NullPointerException when get() runs.
     */
    private final AppComponent module;

    public ProvideDocRepositoryFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public DocRepository get() {
        return module.provideDocRepository();
    }

    public static ProvideDocRepositoryFactory create(AppComponent module) {
        return new ProvideDocRepositoryFactory(module);
    }
}
