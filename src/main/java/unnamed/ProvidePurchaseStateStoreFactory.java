/*
 * Supplies PurchaseStateStore through a Dagger Factory whose get() asks the AppComponent held in
 * its final field; create() is a static shorthand.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.providePurchaseStateStore(): hands out what the module provides.
 */
public final class ProvidePurchaseStateStoreFactory implements Factory<PurchaseStateStore> {
    private final AppComponent module;

    public ProvidePurchaseStateStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public PurchaseStateStore get() {
        // Whether the store is shared between calls is decided by the module, since the factory
        // keeps no instance.
        return module.providePurchaseStateStore();
    }

    public static ProvidePurchaseStateStoreFactory create(AppComponent module) {
        return new ProvidePurchaseStateStoreFactory(module);
    }
}
