package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for DebugHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class DebugHelperInjector implements MembersInjector<DebugHelper> {

    public static void injectPrefs(DebugHelper instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
