package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for ConfigUpdater: each method stores one dependency of the component in its
 * field.
 */
public abstract class ConfigUpdaterInjector implements MembersInjector<ConfigUpdater> {

    public static void injectConfigStore(ConfigUpdater instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectPrefs(ConfigUpdater instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
