/*
 * Adapts AppComponent.provideAppOpenAdManager() to Dagger's Factory contract so the
 * AppOpenAdManager from the common ads package can be requested by consumers; create() is a static
 * shorthand.
 */
package unnamed;

import com.mibenor.psdconverter.common.ads.AppOpenAdManager;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAppOpenAdManager(): hands out what the module provides.
 */
public final class ProvideAppOpenAdManagerFactory implements Factory<AppOpenAdManager> {
    private final AppComponent module;

    public ProvideAppOpenAdManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AppOpenAdManager get() {
        // No memoization: repeated get() calls reach the module each time.
        return module.provideAppOpenAdManager();
    }

    public static ProvideAppOpenAdManagerFactory create(AppComponent module) {
        return new ProvideAppOpenAdManagerFactory(module);
    }
}
