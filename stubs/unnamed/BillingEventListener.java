// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing, not served
// here), under the name and method name BillingClientWrapper uses.
package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface BillingEventListener {
    void onPurchasesUpdated2(BillingResult billingResult, List purchases);
}
