// Stand-in for com.android.billingclient.api.QueryPurchasesParams (Play Billing, not served here),
// with the obfuscated builder names BillingClientWrapper calls: a() = newBuilder,
// b(type) = setProductType, a() = build.
package unnamed;

public final class PurchasesQueryParams {
    private final String productType;

    private PurchasesQueryParams(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    String getProductType() {
        return productType;
    }

    public static final class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public PurchasesQueryParams a() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new PurchasesQueryParams(productType);
        }
    }
}
