// Stand-in for Play Billing's ConsumeResponseListener (the store is not reachable here): told on the main thread how a consumption went.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
