/*
 * Dagger factory that answers each get() by calling provideSdcardHelper() on the held
 * AppComponent. It keeps no instance itself, so sharing depends entirely on that method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideSdcardHelper(): hands out what the module provides.
 */
public final class ProvideSdcardHelperFactory implements Factory<SdcardHelper> {
    private final AppComponent module;

    public ProvideSdcardHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public SdcardHelper get() {
        return module.provideSdcardHelper();
    }

    public static ProvideSdcardHelperFactory create(AppComponent module) {
        return new ProvideSdcardHelperFactory(module);
    }
}
