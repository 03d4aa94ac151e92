/*
 * Makes the BillingClientWrapper from the common inapp package available through a Dagger Factory,
 * with get() forwarding to the stored AppComponent and create() wrapping the constructor.
 */
package unnamed;

import com.mibenor.psdconverter.common.inapp.BillingClientWrapper;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideBillingClientWrapper(): hands out what the module provides.
 */
public final class ProvideBillingClientWrapperFactory implements Factory<BillingClientWrapper> {
    private final AppComponent module;

    public ProvideBillingClientWrapperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public BillingClientWrapper get() {
        // The returned wrapper is exactly what the module gives; this factory neither caches nor
        // checks it.
        return module.provideBillingClientWrapper();
    }

    public static ProvideBillingClientWrapperFactory create(AppComponent module) {
        return new ProvideBillingClientWrapperFactory(module);
    }
}
