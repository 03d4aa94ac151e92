/*
 * Dagger factory that keeps the module and a provider of the AppClass. Each get fetches the
 * AppClass and passes it to provideAdContext.
 */
package unnamed;

import android.content.Context;
import com.mibenor.psdconverter.common.AppClass;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppComponent.provideAdContext(AppClass): hands out what the module provides.
 */
public final class ProvideAdContextFactory implements Factory<Context> {
    private final AppComponent module;
    private final Provider<AppClass> appClassProvider;

    public ProvideAdContextFactory(AppComponent module, Provider<AppClass> appClassProvider) {
        this.module = module;
        this.appClassProvider = appClassProvider;
    }

    @Override
    public Context get() {
        // The provider is asked on every call, so the module always receives the AppClass current
        // at that moment.
        return module.provideAdContext(appClassProvider.get());
    }

    public static ProvideAdContextFactory create(AppComponent module, Provider<AppClass> appClassProvider) {
        return new ProvideAdContextFactory(module, appClassProvider);
    }
}
