/*
 * Dagger factory that forwards every get() to provideStoragePaths() on the AppComponent it holds.
 * It caches nothing, so whether each call sees the same StoragePaths depends on that method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideStoragePaths(): hands out what the module provides.
 */
public final class ProvideStoragePathsFactory implements Factory<StoragePaths> {
    private final AppComponent module;

    public ProvideStoragePathsFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public StoragePaths get() {
        return module.provideStoragePaths();
    }

    public static ProvideStoragePathsFactory create(AppComponent module) {
        return new ProvideStoragePathsFactory(module);
    }
}
