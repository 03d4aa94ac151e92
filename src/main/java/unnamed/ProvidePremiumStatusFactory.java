/*
 * Exposes PremiumStatus to Dagger through a Factory that forwards every get() to the AppComponent
 * captured by the constructor or create().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.providePremiumStatus(): hands out what the module provides.
 */
public final class ProvidePremiumStatusFactory implements Factory<PremiumStatus> {
    private final AppComponent module;

    public ProvidePremiumStatusFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public PremiumStatus get() {
        // No caching here, so each call reaches the module again.
        return module.providePremiumStatus();
    }

    public static ProvidePremiumStatusFactory create(AppComponent module) {
        return new ProvidePremiumStatusFactory(module);
    }
}
