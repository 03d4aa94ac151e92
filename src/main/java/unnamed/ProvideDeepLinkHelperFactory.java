/*
 * Makes the component's DeepLinkHelper obtainable through Dagger's Factory interface; construction
 * records the component and get() performs the actual call.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideDeepLinkHelper(): hands out what the module provides.
 */
public final class ProvideDeepLinkHelperFactory implements Factory<DeepLinkHelper> {
    private final AppComponent module;

    public ProvideDeepLinkHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public DeepLinkHelper get() {
        // Any failure inside provideDeepLinkHelper propagates directly, since no handling is done
        // here.
        return module.provideDeepLinkHelper();
    }

    public static ProvideDeepLinkHelperFactory create(AppComponent module) {
        return new ProvideDeepLinkHelperFactory(module);
    }
}
