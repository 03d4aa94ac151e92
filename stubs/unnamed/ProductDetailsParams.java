// Stand-in for com.android.billingclient.api.QueryProductDetailsParams (Play Billing, not served
// here), with the obfuscated builder names BillingClientWrapper calls: a() = newBuilder,
// b(list) = setProductList, a() = build; Product: a() = newBuilder, b(id) = setProductId,
// c(type) = setProductType, a() = build.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetailsParams {
    private final List<Product> products;

    private ProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    List<Product> getProducts() {
        return products;
    }

    public static final class Builder {
        private List<Product> products;

        public Builder b(List<Product> products) {
            this.products = products;
            return this;
        }

        /**
         * Unlike Play Billing, whose build also throws when the products are not all of one type,
         * this stub rejects only a null or empty list, then copies it so later changes to the
         * caller's list never reach the params.
         */
        public ProductDetailsParams a() {
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            return new ProductDetailsParams(Collections.unmodifiableList(new ArrayList<>(products)));
        }
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        String getProductId() {
            return productId;
        }

        String getProductType() {
            return productType;
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            public Product a() {
                if (productId == null || productType == null) {
                    throw new IllegalArgumentException("Product id and product type must be set");
                }
                return new Product(productId, productType);
            }
        }
    }
}
