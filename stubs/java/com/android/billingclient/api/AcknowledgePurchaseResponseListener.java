// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the store is not reachable here): told on the main thread how an acknowledgement went.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
