// Stand-in for Play Billing's PurchaseHistoryResponseListener (the store is not reachable here): told on the main thread the purchase history (empty here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
