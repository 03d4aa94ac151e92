// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing, not served
// here).
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
