/*
 * Retrofit callback for the payment "try" request, which gates the start of the billing flow. On a
 * "0000" result it launches the billing flow and publishes the product info. Otherwise it resets
 * the state to STATE_READY and surfaces the server message or a network error. The success path
 * leaves stateLive untouched.
 */
package com.solsaza.global.google.inapp.viewmodel

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.network.vo.ResInAppInfo
import com.solsaza.global.google.network.vo.ResPayment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the activity, product details and offer info needed to launch billing once the server
 * answers.
 */
class TryToServerCallback(
    private val model: PurchaseViewModel,
    private val activity: Activity,
    private val details: ProductDetails,
    private val info: ResInAppInfo.CommonInAppInfo
) : Callback<ResPayment?> {

    override fun onResponse(
        call: Call<ResPayment?>,
        response: Response<ResPayment?>
    ) {
        if (response.body()?.resultCode == "0000") {
            val offerToken = info.offerToken
            val userIdx = model.appPref.userIdx
            // The user index is Base64-encoded; a null index is encoded as an empty string.
            model.requestBillingFlow(activity, details, offerToken, Util.encodeBase64(userIdx ?: ""))
            model.resPaymentTryLive.value = info

        } else {
            LogUtil.e("requestTryToServer :: NOT SUCCESS :: " + response.body()?.resultMsg)
            model.stateLive.value = PurchaseViewModel.BillingState.STATE_READY
            // Only a non-null body with a non-empty message shows a dialog; otherwise the network
            // error flag is set.
            if (response.body() != null && response.body()?.resultMsg.isNullOrEmpty() == false) {
                model.dialogMsgLive.value = response.body()?.resultMsg
            }
            else {
                model.networkErrorLive.value = true
            }
        }
    }

    override fun onFailure(call: Call<ResPayment?>, t: Throwable) {
        LogUtil.e("requestTryToServer :: onFailure :: " + t.message)
        model.stateLive.value = PurchaseViewModel.BillingState.STATE_READY
        model.networkErrorLive.value = true
    }
}
