/*
 * Dagger factory whose get() returns provideSessionHelper() from the held AppComponent on each
 * call. It stores nothing, so whether a SessionHelper is shared rests with that method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideSessionHelper(): hands out what the module provides.
 */
public final class ProvideSessionHelperFactory implements Factory<SessionHelper> {
    private final AppComponent module;

    public ProvideSessionHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public SessionHelper get() {
        return module.provideSessionHelper();
    }

    public static ProvideSessionHelperFactory create(AppComponent module) {
        return new ProvideSessionHelperFactory(module);
    }
}
