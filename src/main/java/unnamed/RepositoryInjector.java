package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for Repository: each method stores one dependency of the component in its
 * field.
 */
public abstract class RepositoryInjector implements MembersInjector<Repository> {

    public static void injectDialogUtils(Repository instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectPrefs(Repository instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAppConfig(Repository instance, ChooserTracker chooserTracker) {
        instance.chooserTracker = chooserTracker;
    }
}
