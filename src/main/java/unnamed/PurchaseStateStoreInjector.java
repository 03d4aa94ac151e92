package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for PurchaseStateStore: each method stores one dependency of the component in its
 * field.
 */
public abstract class PurchaseStateStoreInjector implements MembersInjector<PurchaseStateStore> {

    public static void injectPrefs(PurchaseStateStore instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
