/*
 * Bridges AppComponent.provideAppConfig() to the Dagger Factory interface, with create() as a
 * static alternative to the constructor.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAppConfig(): hands out what the module provides.
 */
public final class ProvideAppConfigFactory implements Factory<AppConfig> {
    private final AppComponent module;

    public ProvideAppConfigFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AppConfig get() {
        // Delegates on each call; this class adds no scoping or caching of the AppConfig.
        return module.provideAppConfig();
    }

    public static ProvideAppConfigFactory create(AppComponent module) {
        return new ProvideAppConfigFactory(module);
    }
}
