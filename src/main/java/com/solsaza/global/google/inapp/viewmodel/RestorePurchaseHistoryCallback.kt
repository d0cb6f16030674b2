/*
 * Receives the Retrofit result of a restore-history request and publishes the body's result code
 * through the view model's purchaseHistoryResultLive; transport failures are only logged.
 */
package com.solsaza.global.google.inapp.viewmodel

import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.network.vo.ResPaymentRestore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RestorePurchaseHistoryCallback(val viewModel : PurchaseViewModel) : Callback<ResPaymentRestore> {
    /**
     * No LiveData is updated here, so observers are not told about the failure.
     */
    override fun onFailure(call: Call<ResPaymentRestore>, t: Throwable) {
        LogUtil.e("## requestRestorePurchaseHistory :: response onFailure :: ${t.message}")
    }

    override fun onResponse(
        call: Call<ResPaymentRestore>,
        response: Response<ResPaymentRestore>
    ) {
        LogUtil.e("## requestRestorePurchaseHistory :: resultCode :: ${response.body()?.resultCode}")
        // Uses setValue, which LiveData allows only on the main thread; a null body, as Retrofit
        // gives for non-success HTTP codes, publishes null.
        viewModel.purchaseHistoryResultLive.value = response.body()?.resultCode
    }
}
