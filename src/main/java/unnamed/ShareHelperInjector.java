/*
 * Static setters that each assign one dependency to a package-private field of a ShareHelper,
 * writing the field directly with no checks.
 */
package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for ShareHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class ShareHelperInjector implements MembersInjector<ShareHelper> {

    public static void injectFunctionUtils(ShareHelper instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectConfigStore(ShareHelper instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectPrefs(ShareHelper instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    /**
     * The argument, a FileNameHelper, is stored in the field mimeResolver, though the method is
     * named injectFileManager.
     */
    public static void injectFileManager(ShareHelper instance, FileNameHelper mimeResolver) {
        instance.mimeResolver = mimeResolver;
    }
}
