/*
 * Bridges AppComponent.provideGsonUtil() to the Dagger Factory interface, keeping the component in
 * one final field.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideGsonUtil(): hands out what the module provides.
 */
public final class ProvideGsonUtilFactory implements Factory<GsonUtil> {
    private final AppComponent module;

    public ProvideGsonUtilFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public GsonUtil get() {
        // Delegates on every call and returns the module's result unchanged.
        return module.provideGsonUtil();
    }

    public static ProvideGsonUtilFactory create(AppComponent module) {
        return new ProvideGsonUtilFactory(module);
    }
}
