/*
 * Dagger factory that binds FileHelper through provideThumbnailFileHelper() on the held
 * AppComponent, called anew on each get(). Nothing is cached here, so whether callers share one
 * instance is decided there.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideThumbnailFileHelper(): hands out what the module provides.
 */
public final class ProvideThumbnailFileHelperFactory implements Factory<FileHelper> {
    private final AppComponent module;

    public ProvideThumbnailFileHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FileHelper get() {
        return module.provideThumbnailFileHelper();
    }

    public static ProvideThumbnailFileHelperFactory create(AppComponent module) {
        return new ProvideThumbnailFileHelperFactory(module);
    }
}
