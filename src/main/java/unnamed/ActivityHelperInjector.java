package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for ActivityHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class ActivityHelperInjector implements MembersInjector<ActivityHelper> {

    public static void injectPrefs(ActivityHelper instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectConfigStore(ActivityHelper instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }
}
