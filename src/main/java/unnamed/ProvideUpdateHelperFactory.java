/*
 * Dagger factory whose get() returns provideUpdateHelper() from the held AppComponent on every
 * call. It stores nothing, so whether an UpdateHelper is shared depends on that method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideUpdateHelper(): hands out what the module provides.
 */
public final class ProvideUpdateHelperFactory implements Factory<UpdateHelper> {
    private final AppComponent module;

    public ProvideUpdateHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public UpdateHelper get() {
        return module.provideUpdateHelper();
    }

    public static ProvideUpdateHelperFactory create(AppComponent module) {
        return new ProvideUpdateHelperFactory(module);
    }
}
