/*
 * Static setters that write six dependencies into InAppHelper's fields, one per call, with no null
 * check; each touches only its own field, so the calls can come in any order. The instance type is
 * InAppHelper throughout, not QrHelper.
 */
package unnamed;

import android.content.res.Resources;
import com.mibenor.psdconverter.common.inapp.BillingClientWrapper;

import dagger.MembersInjector;

/**
 * Members injector for InAppHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class QrHelperInjector implements MembersInjector<InAppHelper> {

    public static void injectPrefs(InAppHelper instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    /**
     * The DialogHelper is stored in the field named dialogUtils.
     */
    public static void injectDialogUtils(InAppHelper instance, DialogHelper dialogUtils) {
        instance.dialogUtils = dialogUtils;
    }

    public static void injectResources(InAppHelper instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectBillingClientWrapper(InAppHelper instance, BillingClientWrapper billingClientWrapper) {
        instance.billingClientWrapper = billingClientWrapper;
    }

    public static void injectRemoteConfig(InAppHelper instance, RemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectConfigStore(InAppHelper instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }
}
