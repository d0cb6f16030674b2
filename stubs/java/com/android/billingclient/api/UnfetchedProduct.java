// Stand-in for Play Billing's UnfetchedProduct (the store is not reachable here): a requested id that stubs/catalogue.json lacks for its type.
package com.android.billingclient.api;

public final class UnfetchedProduct {
    private final String productId;
    private final String productType;

    UnfetchedProduct(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public String toString() {
        return productId + " (" + productType + ")";
    }
}
