/*
 * Supplies DebugHelper objects through a Dagger Factory that defers to the AppComponent held in
 * its single final field.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideDebugHelper(): hands out what the module provides.
 */
public final class ProvideDebugHelperFactory implements Factory<DebugHelper> {
    private final AppComponent module;

    public ProvideDebugHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public DebugHelper get() {
        // Called on every get(); reuse of one DebugHelper depends on the module method.
        return module.provideDebugHelper();
    }

    public static ProvideDebugHelperFactory create(AppComponent module) {
        return new ProvideDebugHelperFactory(module);
    }
}
