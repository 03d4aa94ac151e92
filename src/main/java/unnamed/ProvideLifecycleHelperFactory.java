/*
 * Bridges AppComponent.provideLifecycleHelper() into Dagger's Factory interface, storing the
 * component once and delegating each get() to it.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideLifecycleHelper(): hands out what the module provides.
 */
public final class ProvideLifecycleHelperFactory implements Factory<LifecycleHelper> {
    private final AppComponent module;

    public ProvideLifecycleHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public LifecycleHelper get() {
        // The module's result is returned untouched, including null, and its exceptions propagate.
        return module.provideLifecycleHelper();
    }

    public static ProvideLifecycleHelperFactory create(AppComponent module) {
        return new ProvideLifecycleHelperFactory(module);
    }
}
