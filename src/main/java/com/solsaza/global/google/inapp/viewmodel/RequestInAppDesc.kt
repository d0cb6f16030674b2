/*
 * Fetches in-app product information and routes the reply into exactly one view model LiveData: a
 * successful body goes to resInAppProductLive. A non-empty server message goes to dialogMsgLive.
 * Everything else, including transport failures, raises networkErrorLive.
 */
package com.solsaza.global.google.inapp.viewmodel

import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.network.vo.ResBase
import com.solsaza.global.google.network.vo.ResInAppInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun requestInAppDesc(service: ApiService, model: PurchaseViewModel) {
    // The request argument is a fixed literal.
    service.requestInAppDesc("dummy")?.enqueue(object : Callback<ResInAppInfo?> {
        override fun onFailure(call: Call<ResInAppInfo?>, t: Throwable) {
            LogUtil.e("response FAILURE :: " + t.message)
            model.networkErrorLive.value = true
        }

        override fun onResponse(
            call: Call<ResInAppInfo?>,
            response: Response<ResInAppInfo?>
        ) {
            LogUtil.e("response :: isSuccess ? " + (response.body()?.resultCode == ResBase.SUCCESS))
            if (response.body()?.resultCode == ResBase.SUCCESS) {
                model.resInAppProductLive.value = response.body()
            }
            else if (response.body() != null && response.body()?.resultMsg.isNullOrEmpty() == false) {
                model.dialogMsgLive.value = response.body()?.resultMsg
            }
            else {
                model.networkErrorLive.value = true
            }
        }
    })
}
