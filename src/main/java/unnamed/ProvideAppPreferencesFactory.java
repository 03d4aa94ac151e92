/*
 * Hands the AppComponent's AppPreferences to Dagger through a Factory; construction only records
 * the component, and the work happens later in get().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAppPreferences(): hands out what the module provides.
 */
public final class ProvideAppPreferencesFactory implements Factory<AppPreferences> {
    private final AppComponent module;

    public ProvideAppPreferencesFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AppPreferences get() {
        // A null module field makes this line throw NullPointerException, since nothing is checked
        // earlier.
        return module.provideAppPreferences();
    }

    public static ProvideAppPreferencesFactory create(AppComponent module) {
        return new ProvideAppPreferencesFactory(module);
    }
}
