/*
 * Supplies LayoutHelper through a Dagger Factory that forwards get() to the AppComponent given at
 * construction.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideLayoutHelper(): hands out what the module provides.
 */
public final class ProvideLayoutHelperFactory implements Factory<LayoutHelper> {
    /**
     * Assigned once and never reassigned, so every get() asks the same component.
     */
    private final AppComponent module;

    public ProvideLayoutHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public LayoutHelper get() {
        return module.provideLayoutHelper();
    }

    public static ProvideLayoutHelperFactory create(AppComponent module) {
        return new ProvideLayoutHelperFactory(module);
    }
}
