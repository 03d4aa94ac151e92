/*
 * Static setters that each assign one dependency to the matching package-private field of a
 * Settings. Each writes its field directly, with no null check and no order required between them.
 */
package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for Settings: each method stores one dependency of the component in its
 * field.
 */
public abstract class SettingsInjector implements MembersInjector<Settings> {

    public static void injectApkManager(Settings instance, ApkManager apkManager) {
        instance.apkManager = apkManager;
    }

    public static void injectPrefs(Settings instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectFunctionUtils(Settings instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    /**
     * The method name says dialog utils; the value stored is a DialogHelper.
     */
    public static void injectDialogUtils(Settings instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectFeedbackHelper(Settings instance, FeedbackHelper feedbackHelper) {
        instance.feedbackHelper = feedbackHelper;
    }

    /**
     * The SessionHelper stored here runs its own component injection when it is constructed.
     */
    public static void injectSessionHelper(Settings instance, SessionHelper sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }
}
