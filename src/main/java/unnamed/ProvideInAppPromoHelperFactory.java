/*
 * Makes InAppPromoHelper obtainable through a Dagger Factory whose get() defers to the stored
 * AppComponent, with create() as a static way to build the factory.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideInAppPromoHelper(): hands out what the module provides.
 */
public final class ProvideInAppPromoHelperFactory implements Factory<InAppPromoHelper> {
    private final AppComponent module;

    public ProvideInAppPromoHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public InAppPromoHelper get() {
        // No instance is held here, so repeated calls reach the module each time.
        return module.provideInAppPromoHelper();
    }

    public static ProvideInAppPromoHelperFactory create(AppComponent module) {
        return new ProvideInAppPromoHelperFactory(module);
    }
}
