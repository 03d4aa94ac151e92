/*
 * Dagger factory for Resources. Each get() first asks appClassProvider for an AppClass, then
 * passes it to provideResources() on the held AppComponent. Nothing is stored here, so both the
 * AppClass and the Resources are fetched again from their sources on every call.
 */
package unnamed;

import android.content.res.Resources;
import com.mibenor.psdconverter.common.AppClass;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppComponent.provideResources(AppClass): hands out what the module provides.
 */
public final class ProvideResourcesFactory implements Factory<Resources> {
    private final AppComponent module;
    private final Provider<AppClass> appClassProvider;

    public ProvideResourcesFactory(AppComponent module, Provider<AppClass> appClassProvider) {
        this.module = module;
        this.appClassProvider = appClassProvider;
    }

    @Override
    public Resources get() {
        return module.provideResources(appClassProvider.get());
    }

    public static ProvideResourcesFactory create(AppComponent module, Provider<AppClass> appClassProvider) {
        return new ProvideResourcesFactory(module, appClassProvider);
    }
}
