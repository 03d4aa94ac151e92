/*
 * Exposes FileCache through a Dagger Factory that defers each get() to the AppComponent held in
 * its final field.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFileCache(): hands out what the module provides.
 */
public final class ProvideFileCacheFactory implements Factory<FileCache> {
    private final AppComponent module;

    public ProvideFileCacheFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FileCache get() {
        // No caching here, so repeated calls reach the module each time.
        return module.provideFileCache();
    }

    public static ProvideFileCacheFactory create(AppComponent module) {
        return new ProvideFileCacheFactory(module);
    }
}
