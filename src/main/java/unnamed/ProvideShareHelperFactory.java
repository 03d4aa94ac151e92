/*
 * Dagger factory whose get() calls provideShareHelper() on the AppComponent passed in at
 * construction. Nothing is cached here, so repeated calls return whatever that method hands out.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideShareHelper(): hands out what the module provides.
 */
public final class ProvideShareHelperFactory implements Factory<ShareHelper> {
    private final AppComponent module;

    public ProvideShareHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ShareHelper get() {
        return module.provideShareHelper();
    }

    public static ProvideShareHelperFactory create(AppComponent module) {
        return new ProvideShareHelperFactory(module);
    }
}
