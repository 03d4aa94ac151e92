/*
 * Supplies a RewardedAdLoader through a Dagger Factory by forwarding get() to
 * AppComponent.provideFileHelper on the stored component.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFileHelper(): hands out what the module provides.
 */
public final class ProvideFileHelperFactory implements Factory<RewardedAdLoader> {
    private final AppComponent module;

    public ProvideFileHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public RewardedAdLoader get() {
        // Called on every get() with no caching, so reuse depends on the module.
        return module.provideFileHelper();
    }

    public static ProvideFileHelperFactory create(AppComponent module) {
        return new ProvideFileHelperFactory(module);
    }
}
