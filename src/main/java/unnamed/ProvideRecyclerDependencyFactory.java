/*
 * Dagger factory whose get() calls provideRecyclerDependency() on the AppComponent it was built
 * with, every time. It stores no result, so that method alone decides whether instances are
 * shared.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideRecyclerDependency(): hands out what the module provides.
 */
public final class ProvideRecyclerDependencyFactory implements Factory<RecyclerDependency> {
    private final AppComponent module;

    public ProvideRecyclerDependencyFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public RecyclerDependency get() {
        return module.provideRecyclerDependency();
    }

    public static ProvideRecyclerDependencyFactory create(AppComponent module) {
        return new ProvideRecyclerDependencyFactory(module);
    }
}
