/*
 * Dagger factory that answers each get() by calling provideRemoteConfig() on the held
 * AppComponent. It caches nothing itself, so repeated calls return whatever that method returns.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideRemoteConfig(): hands out what the module provides.
 */
public final class ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
    private final AppComponent module;

    public ProvideRemoteConfigFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public RemoteConfig get() {
        return module.provideRemoteConfig();
    }

    public static ProvideRemoteConfigFactory create(AppComponent module) {
        return new ProvideRemoteConfigFactory(module);
    }
}
