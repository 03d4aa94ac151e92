// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Play Billing, not served
// here), with the obfuscated builder names BillingClientWrapper calls: b() = newBuilder,
// b(token) = setPurchaseToken, a() = build.
package unnamed;

public final class AcknowledgeParams {
    private final String purchaseToken;

    private AcknowledgeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgeParams a() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            return new AcknowledgeParams(purchaseToken);
        }
    }
}
