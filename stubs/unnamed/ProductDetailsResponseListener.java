// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Play Billing, not
// served here).
package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List productDetails);
}
