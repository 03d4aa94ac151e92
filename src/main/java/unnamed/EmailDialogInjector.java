/*
 * Static setters that write one dependency each straight into a package-private field of
 * EmailDialog. They only assign values and make no checks.
 */
package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.MembersInjector;

/**
 * Members injector for EmailDialog: each method stores one dependency of the component in its
 * field.
 */
public abstract class EmailDialogInjector implements MembersInjector<EmailDialog> {

    /**
     * Each call overwrites its field, even with null, and does not touch the other fields.
     */
    public static void injectFunctionUtils(EmailDialog instance, FunctionUtils functionUtils) {
        instance.functionUtils = functionUtils;
    }

    public static void injectDialogUtils(EmailDialog instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectAdManager(EmailDialog instance, AdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectPrefs(EmailDialog instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAppPreferences(EmailDialog instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
