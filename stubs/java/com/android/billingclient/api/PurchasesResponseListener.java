// Stand-in for Play Billing's PurchasesResponseListener (the store is not reachable here): told on the main thread which purchases are owned (none here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
