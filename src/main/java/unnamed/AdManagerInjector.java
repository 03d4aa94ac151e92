package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for AdManager: each method stores one dependency of the component in its
 * field.
 */
public abstract class AdManagerInjector implements MembersInjector<AdManager> {

    public static void injectFunctionUtils(AdManager instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectPrefs(AdManager instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAppExecutors(AdManager instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
