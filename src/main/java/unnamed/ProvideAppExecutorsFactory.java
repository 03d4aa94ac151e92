/*
 * Turns the component's AppExecutors provider method into a Dagger Factory: the constructor or
 * create() stores the component, and get() asks it for the value.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAppExecutors(): hands out what the module provides.
 */
public final class ProvideAppExecutorsFactory implements Factory<AppExecutors> {
    private final AppComponent module;

    public ProvideAppExecutorsFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AppExecutors get() {
        // Any exception from provideAppExecutors propagates straight to the caller.
        return module.provideAppExecutors();
    }

    public static ProvideAppExecutorsFactory create(AppComponent module) {
        return new ProvideAppExecutorsFactory(module);
    }
}
