package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Where the billing wrapper leaves what it learned: whether the store connection is up, whether a
 * purchase flow is open, and, once a subscription purchase is acknowledged, the paid state itself.
 */
public class PurchaseStateStore {
    private static final String TAG = "PurchaseStateStore";

    @Inject
    AppPreferences prefs;

    private boolean billingConnected;
    private boolean purchaseFlowLaunched;

    public PurchaseStateStore() {
        AppClass.getComponent().inject(this);
    }

    public synchronized void setBillingConnected(boolean connected) {
        this.billingConnected = connected;
    }

    public synchronized void setPurchaseFlowLaunched(boolean launched) {
        this.purchaseFlowLaunched = launched;
    }

    /**
     * Only subscriptions are acknowledged (in-app items are consumed instead), so an acknowledged
     * purchase with any product makes the subscription active. The screens are told to drop their
     * banners.
     */
    public void onPurchaseAcknowledged(List<String> products) {
        if (products == null || products.isEmpty()) {
            Logger.w(TAG, "acknowledged purchase without products");
            return;
        }
        Logger.i(TAG, "subscription acknowledged: " + products);
        prefs.setSubPurchased(true);
        EventBus.getDefault().post(new RefreshEvent("hideAdsSubPurchased"));
    }
}
