/*
 * Dagger factory that forwards each get() to provideResourceCleaner() on the AppComponent passed
 * to create(). It keeps no instance of its own, so that method decides whether callers share one.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideResourceCleaner(): hands out what the module provides.
 */
public final class ProvideResourceCleanerFactory implements Factory<ResourceCleaner> {
    private final AppComponent module;

    public ProvideResourceCleanerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ResourceCleaner get() {
        return module.provideResourceCleaner();
    }

    public static ProvideResourceCleanerFactory create(AppComponent module) {
        return new ProvideResourceCleanerFactory(module);
    }
}
