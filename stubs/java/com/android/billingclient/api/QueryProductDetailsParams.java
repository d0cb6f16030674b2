// Stand-in for Play Billing's QueryProductDetailsParams (the store is not reachable here): the product ids and types to look up.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * These builders accept anything, while Play Billing's throw on a missing product id or type, an
 * empty product list, or products of mixed types.
 */
public final class QueryProductDetailsParams {

    public static final class Product {

        public static final class Builder {
            private String productId;
            private String productType;

            private Builder() {}

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                return new Product(productId, productType);
            }
        }

        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        String productId() {
            return productId;
        }

        String productType() {
            return productType;
        }
    }

    public static final class Builder {
        private final List<Product> products = new ArrayList<>();

        private Builder() {}

        public Builder setProductList(List<Product> productList) {
            products.clear();
            products.addAll(productList);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(new ArrayList<>(products));
        }
    }

    private final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<Product> products() {
        return products;
    }
}
