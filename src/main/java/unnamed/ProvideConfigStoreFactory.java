/*
 * Gives Dagger a Factory for ConfigStore that asks the held AppComponent each time get() is
 * called.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideConfigStore(): hands out what the module provides.
 */
public final class ProvideConfigStoreFactory implements Factory<ConfigStore> {
    /**
     * Final and assigned once, so one factory is always tied to the same component.
     */
    private final AppComponent module;

    public ProvideConfigStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ConfigStore get() {
        return module.provideConfigStore();
    }

    public static ProvideConfigStoreFactory create(AppComponent module) {
        return new ProvideConfigStoreFactory(module);
    }
}
