package unnamed;

import android.content.res.Resources;

import dagger.MembersInjector;

/**
 * Members injector for SessionHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class SessionHelperInjector implements MembersInjector<SessionHelper> {

    public static void injectResources(SessionHelper instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectPrefs(SessionHelper instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAppLauncher(SessionHelper instance, AppLauncher appLauncher) {
        instance.appLauncher = appLauncher;
    }
}
