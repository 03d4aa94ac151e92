package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for AppConfig: each method stores one dependency of the component in its
 * field.
 */
public abstract class AppConfigInjector implements MembersInjector<AppConfig> {

    public static void injectPrefs(AppConfig instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectEventTracker(AppConfig instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
