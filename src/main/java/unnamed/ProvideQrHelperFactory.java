/*
 * Bridges AppComponent.provideQrHelper() into Dagger's Factory interface, delegating each get() to
 * the stored component.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideQrHelper(): hands out what the module provides.
 */
public final class ProvideQrHelperFactory implements Factory<QrHelper> {
    private final AppComponent module;

    public ProvideQrHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public QrHelper get() {
        // Exceptions or null from the module pass straight back to the caller.
        return module.provideQrHelper();
    }

    public static ProvideQrHelperFactory create(AppComponent module) {
        return new ProvideQrHelperFactory(module);
    }
}
