package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for AdSettings: each method stores one dependency of the component in its
 * field.
 */
public abstract class AdSettingsInjector implements MembersInjector<AdSettings> {

    public static void injectPrefs(AdSettings instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectGsonUtil(AdSettings instance, GsonUtil gsonUtil) {
        instance.gsonUtil = gsonUtil;
    }
}
