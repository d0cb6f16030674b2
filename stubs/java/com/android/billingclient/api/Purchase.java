// Stand-in for Play Billing's Purchase (the store is not reachable here): a purchase read from its JSON; the stand-in itself never makes one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {}
    }

    private final String originalJson;
    private final JSONObject json;

    /** originalJson as the store returns it: orderId, packageName, productId or productIds, purchaseTime, purchaseState, purchaseToken, acknowledged... */
    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /** Null when the JSON has none. */
    public String getOrderId() {
        String id = json.optString("orderId");
        return id.isEmpty() ? null : id;
    }

    public List<String> getProducts() {
        return products(json);
    }

    /** Not acknowledged unless the JSON says so. */
    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    /** JSON purchaseState 0 is PURCHASED, 4 is PENDING, anything else UNSPECIFIED_STATE. */
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", -1)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    /** "productIds" (an array) or else "productId" (one id). */
    static List<String> products(JSONObject json) {
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        return ids;
    }

    @Override
    public String toString() {
        return "Purchase(" + originalJson + ")";
    }
}
