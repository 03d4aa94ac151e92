/*
 * Bridges AppComponent.providePathHelper() into the Dagger Factory interface, keeping the
 * component in a final field.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.providePathHelper(): hands out what the module provides.
 */
public final class ProvidePathHelperFactory implements Factory<PathHelper> {
    private final AppComponent module;

    public ProvidePathHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public PathHelper get() {
        // Runs the module method on each call rather than storing its result.
        return module.providePathHelper();
    }

    public static ProvidePathHelperFactory create(AppComponent module) {
        return new ProvidePathHelperFactory(module);
    }
}
