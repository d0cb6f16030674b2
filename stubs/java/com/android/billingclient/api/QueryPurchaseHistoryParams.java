// Stand-in for Play Billing's QueryPurchaseHistoryParams (the store is not reachable here): which type of purchase history to list.
package com.android.billingclient.api;

public final class QueryPurchaseHistoryParams {

    public static final class Builder {
        private String productType;

        private Builder() {}

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            return new QueryPurchaseHistoryParams(productType);
        }
    }

    final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
