// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing, not served here),
// with the obfuscated builder names BillingClientWrapper calls: a() = newBuilder,
// b(list) = setProductDetailsParamsList, a() = build. ProductItem is
// BillingFlowParams.ProductDetailsParams: a() = newBuilder, c(details) = setProductDetails,
// b(token) = setOfferToken, a() = build.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the product list for one purchase flow, and both builders reject missing product details
 * as Play Billing does; unlike Play Billing, this stub has no account id, offer personalization or
 * subscription update settings.
 */
public final class BillingFlowParams {
    private final List<ProductItem> items;

    private BillingFlowParams(List<ProductItem> items) {
        this.items = items;
    }

    public static Builder a() {
        return new Builder();
    }

    List<ProductItem> getItems() {
        return items;
    }

    public static final class Builder {
        private List<ProductItem> items;

        public Builder b(List<ProductItem> items) {
            this.items = items;
            return this;
        }

        public BillingFlowParams a() {
            if (items == null || items.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(Collections.unmodifiableList(new ArrayList<>(items)));
        }
    }

    public static final class ProductItem {
        private final ProductDetails productDetails;
        private final String offerToken;

        private ProductItem(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder c(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder b(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductItem a() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductItem(productDetails, offerToken);
            }
        }
    }
}
