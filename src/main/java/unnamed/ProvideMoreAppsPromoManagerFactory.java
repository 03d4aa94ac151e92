/*
 * Adapts the component's MoreAppsPromoManager provider method to Dagger's Factory type:
 * construction records the AppComponent, and each get() asks it for the manager.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideMoreAppsPromoManager(): hands out what the module provides.
 */
public final class ProvideMoreAppsPromoManagerFactory implements Factory<MoreAppsPromoManager> {
    private final AppComponent module;

    public ProvideMoreAppsPromoManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public MoreAppsPromoManager get() {
        // Reuse of one manager across calls depends on provideMoreAppsPromoManager, since this
        // factory keeps nothing.
        return module.provideMoreAppsPromoManager();
    }

    public static ProvideMoreAppsPromoManagerFactory create(AppComponent module) {
        return new ProvideMoreAppsPromoManagerFactory(module);
    }
}
