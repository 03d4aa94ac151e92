/*
 * Dagger factory that keeps the module and a Context provider. Each get fetches a Context and
 * passes it to provideAdNetwork, which returns another Context.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppComponent.provideAdNetwork(Context): hands out what the module provides.
 */
public final class ProvideAdNetworkFactory implements Factory<Context> {
    private final AppComponent module;
    private final Provider<Context> contextProvider;

    public ProvideAdNetworkFactory(AppComponent module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
        // The provider is asked anew on every call, and the factory holds no result between calls.
        return module.provideAdNetwork(contextProvider.get());
    }

    public static ProvideAdNetworkFactory create(AppComponent module, Provider<Context> contextProvider) {
        return new ProvideAdNetworkFactory(module, contextProvider);
    }
}
