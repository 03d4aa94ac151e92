/*
 * Dagger factory that keeps the module and calls its provideAdManager on every get. The factory
 * caches nothing, so each call asks the module again.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAdManager(): hands out what the module provides.
 */
public final class ProvideAdManagerFactory implements Factory<AdManager> {
    private final AppComponent module;

    public ProvideAdManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AdManager get() {
        return module.provideAdManager();
    }

    public static ProvideAdManagerFactory create(AppComponent module) {
        return new ProvideAdManagerFactory(module);
    }
}
