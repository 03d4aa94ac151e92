package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.inapp.BillingClientWrapper;

import javax.inject.Inject;

/**
 * The screens' door to the subscription: it starts the billing connection for the main screen,
 * opens the purchase dialog and launches the store flow for the plan the user picks. Whether the
 * app is paid is always read from the preferences, which only the billing wrapper and the debug
 * screen write.
 */
public class InAppHelper {
    private static final String TAG = "InAppHelper";

    @Inject
    AppPreferences prefs;
    @Inject
    DialogHelper dialogUtils;
    @Inject
    Resources resources;
    @Inject
    BillingClientWrapper billingClientWrapper;
    @Inject
    RemoteConfig remoteConfig;
    @Inject
    ConfigStore configStore;

    private UpgradeDialog upgradeDialog;

    public InAppHelper() {
        AppClass.getComponent().inject(this);
    }

    /** Connects to the store and refreshes the owned purchases. */
    public void initBilling(MainActivity activity) {
        billingClientWrapper.initBillingClient(activity);
    }

    public boolean isPaid() {
        return prefs.isPaidVersion();
    }

    /** The plans dialog; a paid user has nothing to buy and gets none. */
    public void showPurchaseDialog(BaseActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isPaid()) {
            Logger.i(TAG, "already paid, no purchase dialog");
            return;
        }
        AnalyticsEvents.logBillClick("PurDiaOpen");
        if (upgradeDialog == null) {
            upgradeDialog = new UpgradeDialog();
        }
        upgradeDialog.show(activity, this);
    }

    /** Starts the store's purchase flow for one product id. */
    public void launchPurchase(Activity activity, String productId) {
        AnalyticsEvents.logBillClick("PurDiaPlan_" + productId);
        billingClientWrapper.resetCounters();
        billingClientWrapper.launchPurchaseFlow2(activity, productId);
    }

    /** On leaving the main screen: closes the dialog and drops the wrapper's pending retries. */
    public void release() {
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
        }
        billingClientWrapper.cleanUpOnAppExit2();
    }
}
