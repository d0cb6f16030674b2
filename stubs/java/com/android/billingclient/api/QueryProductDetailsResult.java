// Stand-in for Play Billing's QueryProductDetailsResult (the store is not reachable here): the products found and the ids not found.
package com.android.billingclient.api;

import java.util.AbstractList;
import java.util.List;

/**
 * The app calls the listener with this result in one place (viewmodel/ProductDetailsCallback.kt) and
 * reads the listener's second argument as the list of found products in another (PurchaseViewModel),
 * so the result is also that list, read-only.
 */
public final class QueryProductDetailsResult extends AbstractList<ProductDetails> {
    private final List<ProductDetails> productDetailsList;
    private final List<UnfetchedProduct> unfetchedProductList;

    QueryProductDetailsResult(List<ProductDetails> productDetailsList, List<UnfetchedProduct> unfetchedProductList) {
        this.productDetailsList = productDetailsList;
        this.unfetchedProductList = unfetchedProductList;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }

    public List<UnfetchedProduct> getUnfetchedProductList() {
        return unfetchedProductList;
    }

    @Override
    public ProductDetails get(int index) {
        return productDetailsList.get(index);
    }

    @Override
    public int size() {
        return productDetailsList.size();
    }
}
