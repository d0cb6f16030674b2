// Stand-in for Play Billing's ProductDetailsResponseListener (the store is not reachable here): told on the main thread which products were found.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult);
}
