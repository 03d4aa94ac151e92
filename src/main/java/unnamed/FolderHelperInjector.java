/*
 * One static setter for each of FolderHelper's five @Inject fields. Each assigns the field
 * directly, which works only because both classes are in the package unnamed.
 */
package unnamed;

import android.content.res.Resources;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for FolderHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class FolderHelperInjector implements MembersInjector<FolderHelper> {

    /**
     * A plain assignment with no null check. A null argument leaves the field null, and a second
     * call replaces the first value.
     */
    public static void injectDialogUtils(FolderHelper instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectResources(FolderHelper instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectFunctionUtils(FolderHelper instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectPrefs(FolderHelper instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAppConfig(FolderHelper instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }
}
