/*
 * Dagger factory that keeps the module and calls its provideAdHelper on every get. The factory
 * caches nothing, so each call asks the module again.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAdHelper(): hands out what the module provides.
 */
public final class ProvideAdHelperFactory implements Factory<AdHelper> {
    private final AppComponent module;

    public ProvideAdHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AdHelper get() {
        return module.provideAdHelper();
    }

    public static ProvideAdHelperFactory create(AppComponent module) {
        return new ProvideAdHelperFactory(module);
    }
}
