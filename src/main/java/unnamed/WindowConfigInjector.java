/*
 * Four static setters, each writing one of WindowConfig's package-private fields directly, which
 * works because both classes share a package. A call overwrites the earlier value, and the order
 * of calls does not matter, since every setter touches a different field.
 */
package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for WindowConfig: each method stores one dependency of the component in its
 * field.
 */
public abstract class WindowConfigInjector implements MembersInjector<WindowConfig> {

    public static void injectPrefs(WindowConfig instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectConfigStore(WindowConfig instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectFunctionUtils(WindowConfig instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectPremiumStatus(WindowConfig instance, PremiumStatus premiumStatus) {
        instance.premiumStatus = premiumStatus;
    }
}
