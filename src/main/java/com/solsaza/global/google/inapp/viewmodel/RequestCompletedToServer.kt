/*
 * Reports a finished purchase to the server as a "complete" payment request carrying the
 * subscription's identifiers, then updates the view model from the asynchronous Retrofit callback.
 * A "0000" result attaches sub to the response body, publishes it as the completed payment and
 * acknowledges the purchase. Any other result or a network failure publishes sub to resRestoreLive
 * instead. Both paths first return the billing state to STATE_READY.
 */
package com.solsaza.global.google.inapp.viewmodel

import com.android.billingclient.api.Purchase
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.inapp.billing.PurchaseSub
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.network.vo.ResPayment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun requestCompletedToServer(sub: PurchaseSub, service: ApiService, model: PurchaseViewModel, purchase: Purchase?) {
    // If requestPayment returns null, nothing is sent and no LiveData changes.
    service.requestPayment(
        "complete",
        sub.userIdx,
        sub.webUserIdx,
        "5",
        sub.productId,
        sub.orderNum,
        sub.orderId,
        sub.purchaseToken
    )?.enqueue(object : Callback<ResPayment?> {
        override fun onFailure(call: Call<ResPayment?>, t: Throwable) {
            LogUtil.e("requestCompletedToServer :: onResponse FAILURE")
            model.stateLive.value = PurchaseViewModel.BillingState.STATE_READY
            sub.let { model.resRestoreLive.value = it }
        }

        override fun onResponse(call: Call<ResPayment?>, response: Response<ResPayment?>) {
            model.stateLive.value = PurchaseViewModel.BillingState.STATE_READY

            // A missing body, as on an HTTP error, also takes the else branch.
            if (response.body()?.resultCode == "0000") {
                LogUtil.e("requestCompletedToServer :: onResponse SUCCESS")
                sub.let { response.body()?.purchaseSub = sub }
                model.resPaymentCompleteLive.value = response.body()

                // Acknowledgement waits for server confirmation; a null purchase only skips it.
                if (purchase != null) model.acknowledgePurchase(purchase)

            } else {
                sub.let { model.resRestoreLive.value = it }
            }
        }
    })
}
