package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for SessionTracker: each method stores one dependency of the component in its
 * field.
 */
public abstract class SessionTrackerInjector implements MembersInjector<SessionTracker> {

    public static void injectConfigStore(SessionTracker instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectPrefs(SessionTracker instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
