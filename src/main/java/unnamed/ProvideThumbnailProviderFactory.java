/*
 * Dagger factory that answers each get() by calling provideThumbnailProvider() on the AppComponent
 * given to create(). It keeps no result between calls, so that method decides whether the
 * ThumbnailProvider is shared.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideThumbnailProvider(): hands out what the module provides.
 */
public final class ProvideThumbnailProviderFactory implements Factory<ThumbnailProvider> {
    private final AppComponent module;

    public ProvideThumbnailProviderFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ThumbnailProvider get() {
        return module.provideThumbnailProvider();
    }

    public static ProvideThumbnailProviderFactory create(AppComponent module) {
        return new ProvideThumbnailProviderFactory(module);
    }
}
