// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing, not served here), with
// the obfuscated names BillingClientWrapper calls: b() = getProductId,
// d() = getSubscriptionOfferDetails and, on an offer, a() = getOfferToken. The stand-in client
// builds one for every product id it is asked about.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // Only subscriptions have offers; the library returns null for in-app products.
        this.offers = "subs".equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId))
                : null;
    }

    /** getProductId */
    public String b() {
        return productId;
    }

    /** getSubscriptionOfferDetails */
    public List<SubscriptionOfferDetails> d() {
        return offers;
    }

    String getProductType() {
        return productType;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        /** getOfferToken */
        public String a() {
            return offerToken;
        }
    }
}
