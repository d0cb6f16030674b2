// Stand-in for Play Billing's BillingClient (the store is not reachable here): connects OK, reads product details from stubs/catalogue.json, sells nothing (every purchase flow ends unpaid).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class BillingClient {

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        /**
         * Records nothing here; Play Billing's builder records that pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here; Play Billing's build throws without one.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Where the product details come from: the build copies stubs/*.json to the class path. */
    static final String CATALOGUE = "/stubs/catalogue.json";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; Play Billing keeps it to reach the store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always ready, with OK posted to the main looper; Play Billing binds to the store first
        // and can report other codes.
        ready = true;
        BillingResult ok = result(BillingResponseCode.OK, "");
        main.post(() -> stateListener.onBillingSetupFinished(ok));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        if (!ready) {
            BillingResult r = disconnected();
            main.post(() -> l.onProductDetailsResponse(r, new QueryProductDetailsResult(
                    Collections.emptyList(), Collections.emptyList())));
            return;
        }
        // Product details come from the class-path catalogue here, not from the store; ids not
        // listed come back as unfetched.
        JSONObject catalogue = readCatalogue();
        List<ProductDetails> found = new ArrayList<>();
        List<UnfetchedProduct> unfetched = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products()) {
            ProductDetails details = lookUp(catalogue, p.productId(), p.productType());
            if (details != null) {
                found.add(details);
            } else {
                unfetched.add(new UnfetchedProduct(p.productId(), p.productType()));
            }
        }
        BillingResult ok = result(BillingResponseCode.OK, "");
        QueryProductDetailsResult answer = new QueryProductDetailsResult(found, unfetched);
        main.post(() -> l.onProductDetailsResponse(ok, answer));
    }

    /** Opens nothing: the flow "starts" (OK), then ends unpaid, as if the user closed the sheet. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        PurchasesUpdatedListener l = listener;
        if (l != null) {
            BillingResult canceled = result(BillingResponseCode.USER_CANCELED,
                    "No store here: the purchase ended unpaid.");
            main.post(() -> l.onPurchasesUpdated(canceled, null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        // Acknowledging, like consuming below, always gives ITEM_NOT_OWNED when connected; Play
        // Billing acts on the purchase token.
        BillingResult r = ready ? notSold() : disconnected();
        main.post(() -> l.onAcknowledgePurchaseResponse(r));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        BillingResult r = ready ? notSold() : disconnected();
        String token = params.purchaseToken();
        main.post(() -> l.onConsumeResponse(r, token));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        BillingResult r = ready ? result(BillingResponseCode.OK, "") : disconnected();
        // Always an empty list, unlike Play Billing, which returns the purchases the user owns.
        main.post(() -> l.onQueryPurchasesResponse(r, new ArrayList<>()));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        BillingResult r = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> l.onPurchaseHistoryResponse(r, new ArrayList<>()));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected.");
    }

    private static BillingResult notSold() {
        return result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token was sold here.");
    }

    // ---- catalogue ----

    private static JSONObject readCatalogue() {
        try (InputStream in = BillingClient.class.getResourceAsStream(CATALOGUE)) {
            if (in == null) {
                throw new IllegalStateException(CATALOGUE + " is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + CATALOGUE, e);
        }
    }

    /** The catalogue entry for this id in the section of this type ("subscriptions" or "coins"), or null. */
    private static ProductDetails lookUp(JSONObject catalogue, String productId, String productType) {
        String section = ProductType.SUBS.equals(productType) ? "subscriptions"
                : ProductType.INAPP.equals(productType) ? "coins" : null;
        JSONArray entries = section == null ? null : catalogue.optJSONArray(section);
        if (entries == null || productId == null) {
            return null;
        }
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.optJSONObject(i);
            if (e == null || !productId.equals(e.optString("product"))) {
                continue;
            }
            long micros = e.optLong("priceAmountMicros");
            String currency = e.optString("currencyCode", "USD");
            String price = formatPrice(micros, currency);
            String name = e.optString("name", productId);
            if (ProductType.SUBS.equals(productType)) {
                ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(
                        price, micros, currency, e.optString("billingPeriod", "P1M"));
                ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                        "stub-offer:" + productId, new ProductDetails.PricingPhases(Collections.singletonList(phase)));
                return new ProductDetails(productId, productType, name, null, Collections.singletonList(offer));
            }
            return new ProductDetails(productId, productType, name,
                    new ProductDetails.OneTimePurchaseOfferDetails(price, micros, currency), null);
        }
        return null;
    }

    /** e.g. 6990000 micros of USD gives "$6.99". */
    static String formatPrice(long micros, String currencyCode) {
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(currency);
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(BigDecimal.valueOf(micros, 6));
    }
}
