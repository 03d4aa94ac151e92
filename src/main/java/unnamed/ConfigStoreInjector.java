package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for ConfigStore: each method stores one dependency of the component in its
 * field.
 */
public abstract class ConfigStoreInjector implements MembersInjector<ConfigStore> {

    public static void injectPrefs(ConfigStore instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
