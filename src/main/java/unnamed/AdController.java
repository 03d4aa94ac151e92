package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Decides whether a screen gets ads at all. Ads are off for a paid user and while ads are switched
 * off here; init refreshes the owned purchases early, so that decision follows the store.
 */
public class AdController extends InAppHelper {
    private static final String TAG = "AdController";

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** With ads enabled, reconnects to the store so a purchase made elsewhere is picked up. */
    public void init(Activity activity) {
        if (!enabled) {
            Logger.i(TAG, "ads disabled, nothing to initialise");
            return;
        }
        billingClientWrapper.initBillingClient(activity);
    }

    public boolean isAdFree() {
        return !enabled || isPaid() || !configStore.isAdsEnabled();
    }

    public void hideAd(LinearLayout adLayout) {
        if (adLayout != null) {
            adLayout.removeAllViews();
            adLayout.setVisibility(View.GONE);
        }
    }
}
