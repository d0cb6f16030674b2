/*
 * Wraps a Play Billing client for one activity. The constructor builds the client with this object
 * as its purchase listener and starts the connection. Once setup succeeds, it notifies the
 * BillingUpdatesListener and replays owned purchases through onPurchasesUpdated. Results from
 * launchBillingFlow and from queryPurchases therefore reach the owner through the same
 * onPurchasesUpdated path. SKU detail queries, acknowledgement and consumption run as separate
 * asynchronous calls on the same client, which disconnectBillingClient ends.
 */
package com.solsaza.global.google.inapp.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.solsaza.global.google.common.AppPreferences;
import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.inapp.PurchaseConsumeActivity;

import java.util.List;

/**
 * Implements PurchasesUpdatedListener so the billing library delivers every purchase-flow result
 * to onPurchasesUpdated below.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Created once in the constructor; every query, flow, acknowledge and consume call goes
     * through it.
     */
    private BillingClient mBillingClient;

    private final Activity mActivity;

    /**
     * May be null; every callback site checks it before use.
     */
    private final BillingUpdatesListener mBillingUpdatesListener;

    /**
     * Exposes the owning activity as a Context.
     */
    public Context getContext() {
        return mActivity;
    }

    /**
     * The connection callback captures isSubscription, so the same flag picks which purchase type
     * is replayed when the asynchronous setup finishes.
     */
    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener, boolean isSubscription) {
        LogUtil.INSTANCE.d("BillingManager :: Creating Billing client. :: isSubscription :: " + isSubscription);

        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        mBillingClient = BillingClient.newBuilder(mActivity)
                .setListener(this).enablePendingPurchases().build();

        // A newly built client is not yet connected, so the connection is started here during
        // construction.
        if (!mBillingClient.isReady()) {
            LogUtil.INSTANCE.e("=== Billing Client Starting connection....");
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                    LogUtil.INSTANCE.e("== onBillingSetupFinished :: responseCode :: " + responseCode + " / debugMessage :: " + debugMessage);
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        LogUtil.INSTANCE.e("BillingResponseCode.OK");
                        if (mBillingUpdatesListener != null) {
                            // Exceptions thrown by the listener's setup hook are caught and
                            // printed, so the purchase replay below still runs.
                            try {
                                mBillingUpdatesListener.onBillingClientSetupFinished();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        LogUtil.INSTANCE.d("=== Setup successful. Querying inventory.");
                        // Runs after the setup notification, so the listener has already heard of
                        // setup when replayed purchases arrive through onPurchasesUpdated.
                        queryPurchases(isSubscription);
                    } else {
                        LogUtil.INSTANCE.e("BillingResponseCode is NOT OK");
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    LogUtil.INSTANCE.e("=== onBillingServiceDisconnected !!!");
                    if (mBillingUpdatesListener != null) {
                        mBillingUpdatesListener.onBillingServiceDisconnected();
                    }
                }
            });
        }
    }

    /**
     * Fetches cached purchases of the chosen type synchronously and feeds them into
     * onPurchasesUpdated, so owned items reach BillingUpdatesListener.onPurchasesUpdated just like
     * fresh purchases. A non-OK result or a null list is only logged and triggers no callback.
     */
    public void queryPurchases(boolean isSubscription) {
        LogUtil.INSTANCE.e("=== queryPurchases === isSubscription :: " + isSubscription);

        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(isSubscription ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP);
        if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtil.INSTANCE.e("=== BillingClient.BillingResponseCode.OK ===");

            BillingResult billingResult = purchasesResult.getBillingResult();
            List<Purchase> purchaseList = purchasesResult.getPurchasesList();
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            LogUtil.INSTANCE.e("queryPurchases :: responseCode :: " + responseCode + " / debugMessage :: " + debugMessage);

            if (responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
                LogUtil.INSTANCE.e("queryPurchases :: purchaseList size :: " + purchaseList.size());

                onPurchasesUpdated(billingResult, purchaseList);
            }

        }
    }

    // Query purchases across various use cases and deliver the result in a formalized way
    // through a listener
    public void queryPurchases(boolean isSubscription, PurchaseConsumeActivity.IListenerQueryPurchases listener) {
        // Runs the same query as the overload above, but hands the list to the given listener
        // instead of the shared update path. With a null listener, a non-OK result or a null list,
        // nothing is delivered.
        LogUtil.INSTANCE.e("=== queryPurchases === isSubscription :: " + isSubscription);

        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(isSubscription ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP);
        if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtil.INSTANCE.e("=== BillingClient.BillingResponseCode.OK ===");

            BillingResult billingResult = purchasesResult.getBillingResult();
            List<Purchase> purchaseList = purchasesResult.getPurchasesList();
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            LogUtil.INSTANCE.e("queryPurchases :: responseCode :: " + responseCode + " / debugMessage :: " + debugMessage);

            if (responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
                LogUtil.INSTANCE.e("queryPurchases :: purchaseList size :: " + purchaseList.size());

                if (listener != null) {
                    listener.onFinishQueryPurchases(purchaseList);
                }
            }

        }
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        LogUtil.INSTANCE.e("## onPurchasesUpdated ##");
        int responseCode = billingResult.getResponseCode();
        String resultMsg = billingResult.getDebugMessage();

        LogUtil.INSTANCE.e("responseCode :: " + responseCode + " | resultMsg :: " + resultMsg);

        // OK passes the list, possibly null, straight to the listener. Every other code,
        // USER_CANCELED included, resets the listener to STATE_READY and then reports a
        // cancellation. The USER_CANCELED check below only adds a log line.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (mBillingUpdatesListener != null) {
                    mBillingUpdatesListener.onPurchasesUpdated(purchases);
                }
                break;
            default:
                LogUtil.INSTANCE.w("onPurchasesUpdated() got unknown resultCode: " + responseCode);
                if (mBillingUpdatesListener != null) {
                    mBillingUpdatesListener.notifyState(BillingState.STATE_READY);
                    mBillingUpdatesListener.notifyCancelPurchase();
                }
                if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    LogUtil.INSTANCE.e("onPurchasesUpdated() - user cancelled the purchase flow - skipping");
                }
        }
    }

    /**
     * Opens the purchase screen for skuDetail and only logs the immediate result. The purchase
     * outcome arrives later through onPurchasesUpdated, because this object is the client's
     * listener.
     */
    public void launchBillingFlow(final Activity activity, SkuDetails skuDetail) {
        LogUtil.INSTANCE.e("=== launchBillingFlow ");
        BillingFlowParams billingParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build();
        BillingResult billingResult = mBillingClient.launchBillingFlow(activity, billingParams);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtil.INSTANCE.e("## launchBillingFlow :: responseCode :: " + responseCode + " / debugMessage :: " + debugMessage);
    }

    /**
     * Callbacks this manager raises toward its owner: setup and disconnection from the connection,
     * purchase updates and cancellations from onPurchasesUpdated, and consume results from
     * consumeAsync.
     */
    public interface BillingUpdatesListener {

        /**
         * Declared to throw Throwable; the setup callback in the constructor catches and prints
         * whatever it throws.
         */
        void onBillingClientSetupFinished() throws Throwable;

        void onBillingServiceDisconnected();

        void onConsumeResponse(BillingResult billingResult, String purchaseToken, Purchase purhcase);

        void onPurchasesUpdated(List<Purchase> purchases);

        void notifyState(BillingState state);

        void notifyCancelPurchase();
    }

    /**
     * Reads the stored server language and builds the SKU list before any query is sent. An
     * unsupported language for consumables therefore throws from BillingConstants.getSkuList
     * synchronously. Details arrive on the callback, and when the library returns a null list the
     * listener is not called at all.
     */
    public void querySkuDetail(final boolean isSubscription, final SkuDetailsResponseListener listener) throws Throwable {
        final String requestType = isSubscription ? "SUBSCRIPTION" : "INAPP";
        LogUtil.INSTANCE.e("### querySkuDetail :: requestType :: " + requestType);
        String language = AppPreferences.INSTANCE.getServerLanguage();


        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(BillingConstants.getSkuList(language, isSubscription)).setType(isSubscription ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(skuDetailsParams.build(), (billingResult, skuDetailsList) -> {
            if (skuDetailsList != null) {
                LogUtil.INSTANCE.e("=== querySkuDetail :: onSkuDetailsResponse :: size :: " + skuDetailsList.size());

                for (int i = 0; i < skuDetailsList.size(); i++) {
                    LogUtil.INSTANCE.e("#### items :: " + skuDetailsList.get(i).getOriginalJson());
                }

                if (listener != null) {
                    listener.onSkuDetailsResponse(billingResult, skuDetailsList);
                }
            }
        });
    }

    /**
     * Acknowledges a purchase only when its state is PURCHASED and it is not yet acknowledged.
     * Pending and already acknowledged purchases are left untouched, and the acknowledgement
     * result is only logged.
     */
    public void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    LogUtil.INSTANCE.e("onAcknowledgePurchaseResponse :: billingResult :: responseCode :: " + billingResult.getResponseCode());
                    LogUtil.INSTANCE.e("onAcknowledgePurchaseResponse :: billingResult :: debugMessage :: " + billingResult.getDebugMessage());
                });
            }
        }
    }

    /* ## Consume */
    public void consumeAsync(final Purchase purchase) {
        LogUtil.INSTANCE.e("==== consumeAsync ====");
        // purchaseToken: a token that uniquely identifies a purchase for a given
        // product and user pair
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        // Returns the original Purchase object to the listener along with the result and token, so
        // the owner can tell which item was consumed.
        mBillingClient.consumeAsync(consumeParams,new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purhcaseToken) {
                LogUtil.INSTANCE.e("## onConsumeResponse ## | purhcaseToken :: " + purhcaseToken + " | billing Result code :: " + billingResult.getResponseCode() + " , msg :: " + billingResult.getDebugMessage());
                if (mBillingUpdatesListener != null) {
                    mBillingUpdatesListener.onConsumeResponse(billingResult, purhcaseToken, purchase);
                }

            }
        });
    }

    /**
     * Ends the connection opened in the constructor; no method in this class reconnects the client
     * afterwards.
     */
    public void disconnectBillingClient() {
        LogUtil.INSTANCE.d("## disconnectBillingClient ##");
        mBillingClient.endConnection();
    }

    /**
     * This class sends only STATE_READY, when a purchase flow ends with any code other than OK.
     */
    public enum BillingState {
        STATE_PENDING, STATE_READY;
    }

}
