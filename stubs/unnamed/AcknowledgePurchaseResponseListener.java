// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing, not
// served here): the callback BillingClientWrapper passes to the client as a lambda.
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
