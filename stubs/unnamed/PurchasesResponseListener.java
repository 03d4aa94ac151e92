// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Play Billing, not served
// here), with the method name BillingClientWrapper uses.
package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse2(BillingResult billingResult, List purchases);
}
