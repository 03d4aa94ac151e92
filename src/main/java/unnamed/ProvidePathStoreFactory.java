/*
 * Exposes PathStore through a Dagger Factory whose get() forwards to the stored AppComponent;
 * create() wraps the constructor.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.providePathStore(): hands out what the module provides.
 */
public final class ProvidePathStoreFactory implements Factory<PathStore> {
    private final AppComponent module;

    public ProvidePathStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public PathStore get() {
        // Returns the module's value unchanged, null included.
        return module.providePathStore();
    }

    public static ProvidePathStoreFactory create(AppComponent module) {
        return new ProvidePathStoreFactory(module);
    }
}
