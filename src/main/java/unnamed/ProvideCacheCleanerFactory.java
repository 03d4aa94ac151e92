/*
 * Supplies a CacheCleaner to Dagger by delegating get() to AppComponent.provideCacheCleaner on the
 * component stored at construction.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideCacheCleaner(): hands out what the module provides.
 */
public final class ProvideCacheCleanerFactory implements Factory<CacheCleaner> {
    private final AppComponent module;

    public ProvideCacheCleanerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public CacheCleaner get() {
        // Runs the module method on each call rather than holding a result.
        return module.provideCacheCleaner();
    }

    public static ProvideCacheCleanerFactory create(AppComponent module) {
        return new ProvideCacheCleanerFactory(module);
    }
}
