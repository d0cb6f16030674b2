// Stand-in for Play Billing's PurchaseHistoryRecord (the store is not reachable here): a past purchase read from its JSON; the stand-in's history is always empty.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class PurchaseHistoryRecord {
    private final String originalJson;
    private final JSONObject json;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public List<String> getProducts() {
        return Purchase.products(json);
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord(" + originalJson + ")";
    }
}
