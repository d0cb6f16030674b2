/*
 * Sends the user's age-signal result to the server and records whether the server accepted it.
 * ageCheck builds a Retrofit service from a base URL formed from two string resources. It sends
 * device and app details from AppController and AppPreferences with the request and enqueues it
 * asynchronously. The only shared state it writes is appPref.isAgeSignalsVerified.
 */
package com.solsaza.global.google.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.age.AgeSignalsDomain
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.network.RetrofitBuilderGlobal
import com.solsaza.global.google.network.vo.ResBase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.CodeUtil
import unnamed.LogHelper

@HiltViewModel
class MainViewModel @Inject constructor(val appPref: AppPreferences) : ViewModel()
{
    /**
     * Reports the domain's age range, its source, approval date and install id with device, OS,
     * app version and language; success is recorded in appPref.isAgeSignalsVerified.
     */
    fun ageCheck(domain:AgeSignalsDomain) {
        // 나이정보 서버전송
        viewModelScope.launch {
            // Both URL strings are read from the context that setLocale returns.
            val ctxGlobal = AppController.globalAppController.setLocale()
            val baseUrl = CodeUtil.joinTwo (ctxGlobal.getString(R.string.webview_url) , ctxGlobal.getString(R.string.api_url))
            val apiService = RetrofitBuilderGlobal (ctxGlobal, baseUrl).apiService
            viewModelScope.launch {
                // requestAgeSignals returns a nullable Call; when it is null nothing is sent and
                // the flag keeps its previous value.
                val call = apiService.requestAgeSignals(appPref.deviceId, AppController.globalAppController.deviceOsVer,
                    AppController.globalAppController.appVer, appPref.language,
                    domain.ageRangeSource, domain.ageLower, domain.ageUpper, domain.significantChangeApprovalDate, domain.installId)
                call?.enqueue(object : Callback<ResBase> {
                    override fun onResponse(call: Call<ResBase>, response: Response<ResBase>) {
                        // Success needs a body whose resultCode is exactly "201"; a missing body
                        // or any other code, such as "200", goes to the error branch and leaves
                        // isAgeSignalsVerified unchanged.
                        if ("201" == response.body()?.resultCode) {
                            appPref.isAgeSignalsVerified = true
                            LogUtil.d("## requestAgeSignals :: SUCCESS ${domain.ageRangeSource} ${domain.ageLower} ${domain.ageUpper} ${domain.significantChangeApprovalDate} ${domain.installId}")
                        } else {
                            LogHelper.logError("## requestAgeSignals :: ERROR ", response.body()?.resultCode, LogUtil)
                        }
                    }
                    // Retrofit calls this when no usable response arrives, such as on a network
                    // error; the verified flag is not touched.
                    override fun onFailure(call: Call<ResBase>, t: Throwable) {
                        CodeUtil.logError("## requestAgeSignals :: FAILURE :: ", t.message, LogUtil)
                    }
                })
            }
        }
    }
}
