/*
 * Dagger factory that binds ItemActionHandler: each get() returns provideTaskExecutor() from the
 * held AppComponent. It keeps no instance itself, so sharing is decided by that method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideTaskExecutor(): hands out what the module provides.
 */
public final class ProvideTaskExecutorFactory implements Factory<ItemActionHandler> {
    private final AppComponent module;

    public ProvideTaskExecutorFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ItemActionHandler get() {
        return module.provideTaskExecutor();
    }

    public static ProvideTaskExecutorFactory create(AppComponent module) {
        return new ProvideTaskExecutorFactory(module);
    }
}
