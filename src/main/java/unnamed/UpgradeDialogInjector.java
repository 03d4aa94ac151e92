package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for UpgradeDialog: each method stores one dependency of the component in its
 * field.
 */
public abstract class UpgradeDialogInjector implements MembersInjector<UpgradeDialog> {

    public static void injectConfigStore(UpgradeDialog instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectPrefs(UpgradeDialog instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectDialogUtils(UpgradeDialog instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectPremiumStatus(UpgradeDialog instance, PremiumStatus premiumStatus) {
        instance.premiumStatus = premiumStatus;
    }
}
