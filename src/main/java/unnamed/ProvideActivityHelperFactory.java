/*
 * Dagger factory that keeps the module and calls its provideActivityHelper on every get. The
 * factory caches nothing itself, so each call asks the module again.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideActivityHelper(): hands out what the module provides.
 */
public final class ProvideActivityHelperFactory implements Factory<ActivityHelper> {
    private final AppComponent module;

    public ProvideActivityHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ActivityHelper get() {
        return module.provideActivityHelper();
    }

    public static ProvideActivityHelperFactory create(AppComponent module) {
        return new ProvideActivityHelperFactory(module);
    }
}
