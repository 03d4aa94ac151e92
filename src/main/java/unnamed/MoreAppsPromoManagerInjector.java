package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for MoreAppsPromoManager: each method stores one dependency of the component in its
 * field.
 */
public abstract class MoreAppsPromoManagerInjector implements MembersInjector<MoreAppsPromoManager> {

    public static void injectDialogUtils(MoreAppsPromoManager instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectPrefs(MoreAppsPromoManager instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectGsonUtil(MoreAppsPromoManager instance, GsonUtil gsonUtil) {
        instance.gsonUtil = gsonUtil;
    }
}
