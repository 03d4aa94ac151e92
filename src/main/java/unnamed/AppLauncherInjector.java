package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for AppLauncher: each method stores one dependency of the component in its
 * field.
 */
public abstract class AppLauncherInjector implements MembersInjector<AppLauncher> {

    public static void injectPrefs(AppLauncher instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectDialogUtils(AppLauncher instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }
}
