package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for DialogHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class DialogUtilsInjector implements MembersInjector<DialogHelper> {

    public static void injectPrefs(DialogHelper instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectConfigStore(DialogHelper instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }
}
