/*
 * Builds Prefs through a Dagger Factory that holds both an AppComponent and a Provider of
 * AppClass, resolving the AppClass and passing it to providePrefs whenever get() runs.
 */
package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppComponent.providePrefs(AppClass): hands out what the module provides.
 */
public final class ProvidePrefsFactory implements Factory<Prefs> {
    private final AppComponent module;
    private final Provider<AppClass> appClassProvider;

    public ProvidePrefsFactory(AppComponent module, Provider<AppClass> appClassProvider) {
        this.module = module;
        this.appClassProvider = appClassProvider;
    }

    @Override
    public Prefs get() {
        // The AppClass provider is queried first on each call, so providePrefs receives whatever
        // that provider returns at that moment; both fields must be non-null or this line throws.
        return module.providePrefs(appClassProvider.get());
    }

    public static ProvidePrefsFactory create(AppComponent module, Provider<AppClass> appClassProvider) {
        return new ProvidePrefsFactory(module, appClassProvider);
    }
}
