// Stand-in for Play Billing's BillingClientStateListener (the store is not reachable here): told on the main thread when the connection is set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
