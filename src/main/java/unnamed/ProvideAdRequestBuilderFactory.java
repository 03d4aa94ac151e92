/*
 * Dagger factory that keeps the module and a Context provider. Each get fetches a Context and
 * passes it to provideAdRequestBuilder.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppComponent.provideAdRequestBuilder(Context): hands out what the module provides.
 */
public final class ProvideAdRequestBuilderFactory implements Factory<AdRequestBuilder> {
    private final AppComponent module;
    private final Provider<Context> contextProvider;

    public ProvideAdRequestBuilderFactory(AppComponent module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AdRequestBuilder get() {
        // The provider is asked anew on every call, and the factory stores no builder, so what
        // callers share is decided by the module alone.
        return module.provideAdRequestBuilder(contextProvider.get());
    }

    public static ProvideAdRequestBuilderFactory create(AppComponent module, Provider<Context> contextProvider) {
        return new ProvideAdRequestBuilderFactory(module, contextProvider);
    }
}
