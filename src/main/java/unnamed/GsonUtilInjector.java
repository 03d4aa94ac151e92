package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for GsonUtil: each method stores one dependency of the component in its
 * field.
 */
public abstract class GsonUtilInjector implements MembersInjector<GsonUtil> {

    public static void injectAppExecutors(GsonUtil instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectPrefs(GsonUtil instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
