/*
 * Exposes LoadingHelper to Dagger through a Factory whose get() asks the stored AppComponent;
 * create() is a thin static entry point.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideLoadingHelper(): hands out what the module provides.
 */
public final class ProvideLoadingHelperFactory implements Factory<LoadingHelper> {
    private final AppComponent module;

    public ProvideLoadingHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public LoadingHelper get() {
        // No memoization here, so each call reaches the module.
        return module.provideLoadingHelper();
    }

    public static ProvideLoadingHelperFactory create(AppComponent module) {
        return new ProvideLoadingHelperFactory(module);
    }
}
