// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing, not served
// here), with the method names BillingClientWrapper uses.
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished2(BillingResult billingResult);

    void onBillingServiceDisconnected2();
}
