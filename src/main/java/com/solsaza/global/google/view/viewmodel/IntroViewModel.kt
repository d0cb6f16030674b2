/*
 * Runs the intro screen's startup checks and reports each outcome through read-only LiveData that
 * the screen observes. requestInit stores a non-empty advertising id and asks the server for
 * system status, stopping at a maintenance alert. Otherwise checkUpdate saves the latest version
 * and compares it with the installed one, emitting a force or optional update alert. Only when no
 * newer version exists does notiAppInfoBeforeStart report app info and then signal moveMain.
 * notifyMessageRead separately logs one push message event and signals pushRead when the server
 * returns a success code.
 */
package com.solsaza.global.google.view.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solsaza.global.google.AppController
import com.solsaza.global.google.BuildConfig
import com.solsaza.global.google.R
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.network.RetrofitBuilderGlobal
import com.solsaza.global.google.network.vo.ResAppIdx
import com.solsaza.global.google.network.vo.ResBase
import com.solsaza.global.google.network.vo.ResInit

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.CodeUtil

@HiltViewModel
class IntroViewModel @Inject constructor(
    val appPref: AppPreferences
) : ViewModel() {

    private val _networkError by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * True on transport failure, or when a non-success response has no usable message.
     */
    val networkError: LiveData<Boolean> = _networkError

    private val _serverErrorMsg by lazy {
        MutableLiveData<String>()
    }
    val serverErrorMsg: LiveData<String> = _serverErrorMsg

    private val _systemCheck by lazy {
        MutableLiveData<ResInit.Alert>()
    }
    val systemCheck: LiveData<ResInit.Alert> = _systemCheck

    private val _updateForce by lazy {
        MutableLiveData<ResInit.Alert>()
    }
    val updateForce: LiveData<ResInit.Alert> = _updateForce

    private val _updateOptional by lazy {
        MutableLiveData<ResInit.Alert>()
    }
    val updateOptional: LiveData<ResInit.Alert> = _updateOptional

    private val _moveMain by lazy {
        MutableLiveData<Boolean>()
    }
    val moveMain: LiveData<Boolean> = _moveMain

    private val _pushRead by lazy {
        MutableLiveData<Boolean>()
    }
    val pushRead: LiveData<Boolean> = _pushRead

    fun requestInit(apiService: ApiService, adId: String) {
        LogUtil.d("############# requestInit :: adId :: $adId")
        // An empty id leaves any stored googleAdId untouched, but the empty value is still passed
        // on to checkUpdate and the app info request.
        if ("" != adId) {
            appPref.googleAdId = adId
        }

        // The coroutine only enqueues the call, so results arrive later in the callbacks rather
        // than inside this launch block.
        viewModelScope.launch {
            apiService.requestSystemCheck()?.enqueue(object : Callback<ResInit> {
                override fun onResponse(call: Call<ResInit>, response: Response<ResInit>) {
                    if ("0000" == response.body()?.resultCode) {

                        // A success code with null data emits no LiveData value, so observers
                        // receive nothing for that response.
                        val system: ResInit.System? = response.body()?.data
                        if (system != null) {
                            if ("Y" == system.system_check) {
                                _systemCheck.value = system.alert

                                // 시스템 점검인 경우에는 업데이트 여부는 체크하지 않는다
                                return
                            }

                            checkUpdate(system, adId)
                        }

                    } else {
                        // A non-empty message goes to serverErrorMsg. A null body, a null message
                        // or an empty message all set networkError, so a null body with any code
                        // ends here.
                        if (response.body()?.resultMsg?.isEmpty() == false) {
                            _serverErrorMsg.value = response.body()?.resultMsg
                        } else {
                            _networkError.value = true
                        }
                    }
                }

                override fun onFailure(call: Call<ResInit>, t: Throwable) {
                    _networkError.value = true
                }
            })
        }
    }

    fun checkUpdate(system: ResInit.System, adId: String) {
        // 최신버전 저장
        appPref.latestAppVer = system.latest_ver

        // 현재버전과 최신버전 비교하여 업데이트 alert 여부 결정 (point .을 제거한 뒤 비교한다)
        val latestVer = system.latest_ver.replace(".", "").toInt()
        // Both versions lose their dots before being compared as integers. For example, latest
        // "1.2.3" becomes 123 and current "1.2.2" becomes 122, so 123 > 122 raises an update
        // alert.
        val currentVer = BuildConfig.VERSION_NAME.replace(".", "").toInt()

        LogUtil.e("## checkUpdate :: latestVer :: $latestVer | currentVer :: $currentVer")

        // An equal or lower server version skips every alert. Any update_type other than "Y" gives
        // the optional alert.
        if (latestVer > currentVer) {
            // 강제 업데이트 여부 (force update를 우선순위로 체크한다)
            if ("Y" == system.update_type) {
                _updateForce.value = system.alert
            } else {
                _updateOptional.value = system.alert
            }
        } else {
            // 최신버전인 경우 서버에 앱 정보를 노티하고 시작한다
            notiAppInfoBeforeStart(adId)
        }
    }

    /**
     * Builds its own ApiService from the localized context rather than reusing the one given to
     * requestInit. The base URL joins the webview_url and api_url string resources.
     */
    fun notiAppInfoBeforeStart(adId: String) {
        val context: Context = AppController.globalAppController.setLocale()
        val apiUrl: String =
            CodeUtil.joinTwo(context.getString(R.string.webview_url), context.getString(R.string.api_url))
        val apiService: ApiService = RetrofitBuilderGlobal(context, apiUrl).apiService

        viewModelScope.launch {
            apiService.requestSetAppInfo(adId)?.enqueue(object : Callback<ResAppIdx> {
                override fun onResponse(call: Call<ResAppIdx>, response: Response<ResAppIdx>) {
                    LogUtil.e("notiAppInfoBeforeStart :: onResponse ")

                    // The response body is not inspected. Because moveMain is set on both response
                    // and failure, this notice never keeps the app from moving on.
                    _moveMain.value = true
                }

                override fun onFailure(call: Call<ResAppIdx>, t: Throwable) {
                    LogUtil.e("notiAppInfoBeforeStart :: onFailure ")

                    _moveMain.value = true
                }
            })
        }
    }

    /**
     * 푸시 수신 여부 로깅 요청(단건)
     */
    fun notifyMessageRead(pushLabel: String, event: String, pushMessageId: String) {
        // Uses the same client setup as notiAppInfoBeforeStart.
        val context: Context = AppController.globalAppController.setLocale()
        val apiUrl: String =
            CodeUtil.joinTwo(context.getString(R.string.webview_url), context.getString(R.string.api_url))
        val apiService: ApiService = RetrofitBuilderGlobal(context, apiUrl).apiService

        viewModelScope.launch {
            apiService.requestNotifyMessageStatus(pushLabel, event, pushMessageId)
                ?.enqueue(object : Callback<ResBase> {
                    override fun onResponse(call: Call<ResBase>, response: Response<ResBase>) {
                        if ("0000" == response.body()?.resultCode) {
                            LogUtil.e("## requestNotifyMessageStatus :: SUCCESS ")

                            // pushRead is set only for "0000". Error codes and failures are just
                            // logged, so observers get no value in those cases.
                            _pushRead.value = true
                        } else {
                            LogUtil.e("## requestNotifyMessageStatus :: ERROR ")
                        }
                    }

                    override fun onFailure(call: Call<ResBase>, t: Throwable) {
                        CodeUtil.logError("## requestNotifyMessageStatus :: FAILURE :: ", t.message, LogUtil)
                    }
                })
        }
    }
}
