/*
 * Dagger factory that forwards each get() to provideWindowConfig() on the AppComponent it was
 * built with. No result is cached here, so repeated calls return whatever that method returns.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideWindowConfig(): hands out what the module provides.
 */
public final class ProvideWindowConfigFactory implements Factory<WindowConfig> {
    private final AppComponent module;

    public ProvideWindowConfigFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public WindowConfig get() {
        return module.provideWindowConfig();
    }

    public static ProvideWindowConfigFactory create(AppComponent module) {
        return new ProvideWindowConfigFactory(module);
    }
}
