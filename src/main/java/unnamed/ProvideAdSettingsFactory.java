/*
 * Dagger factory that keeps the module and calls its provideAdSettings on every get. The factory
 * caches nothing, so each call asks the module again.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAdSettings(): hands out what the module provides.
 */
public final class ProvideAdSettingsFactory implements Factory<AdSettings> {
    private final AppComponent module;

    public ProvideAdSettingsFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AdSettings get() {
        return module.provideAdSettings();
    }

    public static ProvideAdSettingsFactory create(AppComponent module) {
        return new ProvideAdSettingsFactory(module);
    }
}
