/*
 * Adapts the component's ConverterConfig provider method to the Dagger Factory type, storing the
 * component once and delegating on each get().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideConverterConfig(): hands out what the module provides.
 */
public final class ProvideConverterConfigFactory implements Factory<ConverterConfig> {
    private final AppComponent module;

    public ProvideConverterConfigFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ConverterConfig get() {
        // A null result from the module is returned as is.
        return module.provideConverterConfig();
    }

    public static ProvideConverterConfigFactory create(AppComponent module) {
        return new ProvideConverterConfigFactory(module);
    }
}
