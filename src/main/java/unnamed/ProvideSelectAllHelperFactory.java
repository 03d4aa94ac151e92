/*
 * Dagger factory that forwards every get() to provideSelectAllHelper() on the AppComponent given
 * to create(). No result is cached here, so that method decides whether instances repeat.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideSelectAllHelper(): hands out what the module provides.
 */
public final class ProvideSelectAllHelperFactory implements Factory<SelectAllHelper> {
    private final AppComponent module;

    public ProvideSelectAllHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public SelectAllHelper get() {
        return module.provideSelectAllHelper();
    }

    public static ProvideSelectAllHelperFactory create(AppComponent module) {
        return new ProvideSelectAllHelperFactory(module);
    }
}
