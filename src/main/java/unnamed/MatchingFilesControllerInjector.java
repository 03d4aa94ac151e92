/*
 * Static setters that each write one dependency into a package-visible field of a
 * MatchingFilesController. They keep no state and check nothing, so they can run in any order, and
 * each overwrites its field, with null as well. Some method names follow the injected role, not
 * the field: the body shows which field is written.
 */
package unnamed;

import android.content.res.Resources;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for MatchingFilesController: each method stores one dependency of the component in its
 * field.
 */
public abstract class MatchingFilesControllerInjector implements MembersInjector<MatchingFilesController> {

    public static void injectAppClass(MatchingFilesController instance, AppClass appClass) {
        instance.appClass = appClass;
    }

    /**
     * The Repository is stored in the field fileSaver.
     */
    public static void injectRepository(MatchingFilesController instance, Repository fileSaver) {
        instance.fileSaver = fileSaver;
    }

    public static void injectDialogUtils(MatchingFilesController instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    /**
     * The AdManager is stored in the field fileUtils.
     */
    public static void injectAdManager(MatchingFilesController instance, AdManager fileUtils) {
        instance.fileUtils = fileUtils;
    }

    public static void injectFunctionUtils(MatchingFilesController instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectResources(MatchingFilesController instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectAppPreferences(MatchingFilesController instance, AppPreferences userSettings) {
        instance.userSettings = userSettings;
    }

    /**
     * The FileNameHelper is stored in the field fileNameHelper.
     */
    public static void injectFileManager(MatchingFilesController instance, FileNameHelper fileNameHelper) {
        instance.fileNameHelper = fileNameHelper;
    }

    /**
     * The ChooserTracker is stored in the field chooserTracker.
     */
    public static void injectAppConfig(MatchingFilesController instance, ChooserTracker chooserTracker) {
        instance.chooserTracker = chooserTracker;
    }

    /**
     * A separate binding from injectAppPreferences, filling the field typed Preferences.
     */
    public static void injectPrefs(MatchingFilesController instance, Preferences preferences) {
        instance.preferences = preferences;
    }
}
