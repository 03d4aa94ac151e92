/*
 * Dagger factory that forwards every get() to provideResourceReleaser() on the held AppComponent.
 * It keeps no result between calls, so whether the same ResourceReleaser comes back depends on
 * that method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideResourceReleaser(): hands out what the module provides.
 */
public final class ProvideResourceReleaserFactory implements Factory<ResourceReleaser> {
    private final AppComponent module;

    public ProvideResourceReleaserFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ResourceReleaser get() {
        return module.provideResourceReleaser();
    }

    public static ProvideResourceReleaserFactory create(AppComponent module) {
        return new ProvideResourceReleaserFactory(module);
    }
}
