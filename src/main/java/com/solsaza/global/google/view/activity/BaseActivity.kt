/*
 * Serves as a Hilt-injected base activity that other screens extend. It gathers social sign-in
 * handling, notification-permission checks and syncing of notification settings with the server.
 * Google and LINE sign-in results arrive through onActivityResult, and Facebook results arrive
 * through its callback. Each is reduced to a token and code pair and handed to requestAuth with an
 * "auth_google", "auth_line" or "auth_facebook" key, and the base requestAuth body does nothing.
 * RUNNING_SNS_LOGIN is shared state that the failure and cancel paths set back to false.
 * Notification choices live in AppPreferences and are pushed through requestSettingInfo, both
 * after a permission round trip and when AppController reports the app coming to the foreground.
 */
package com.solsaza.global.google.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.ext.SdkExtensions
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineLoginApi
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.AnalyticsEventLogger
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.Const
import com.solsaza.global.google.common.ContextUtil
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.network.RetrofitBuilderGlobal
import com.solsaza.global.google.network.vo.ResLoginProfile
import com.solsaza.global.google.network.vo.ResSetting
import com.solsaza.global.google.network.vo.Setting
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The injected fields are lateinit; this class reads them only after super.onCreate, which is
 * where the generated Hilt parent injects them.
 */
@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    @Inject lateinit var appPref: AppPreferences
    @Inject lateinit var contextUtil: ContextUtil
    @Inject lateinit var analyticsEventLogger: AnalyticsEventLogger

    /**
     * In makeMessageDialog, onClickOk is wired to the positive button, and onClickCancel is wired
     * to the negative button only when a negative label is given.
     */
    interface IListenerDialog {
        fun onClickOk()
        fun onClickCancel()
        fun onCancel()
    }

    interface IPermissionResponseListener {
        fun onResponsePermission(requestCode: Int, isGranted: Boolean)
    }

    /**
     * Cached Google client, built on the first call to getGoogleSignInClient and reused
     * afterwards.
     */
    var googleSignInClient2: GoogleSignInClient? = null
    /**
     * Context returned by AppController.setLocale in onCreate. It is used for strings, the
     * Retrofit builder, toasts and notification checks, so those must not run before onCreate
     * assigns it.
     */
    lateinit var mContext: Context

    /**
     * When set, it receives every activity result after this class has handled its own request
     * codes.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Marks a social sign-in in progress. Every failure or cancel path here and in
     * FacebookSignInCallback resets it to false, while success paths leave it unchanged.
     */
    var RUNNING_SNS_LOGIN: Boolean = false

    var firebaseAuth: FirebaseAuth? = null

    companion object {

        const val REQUEST_INPUT_FILE = 1

        const val TYPE_IMAGE = "image/*"


        const val GOOGLE_RESULT_EMAIL = "email"
        const val GOOGLE_RESULT_ID = "id"
        const val GOOGLE_RESULT_ID_TOKEN = "id_token"

        /**
         * Of these request codes, only GOOGLE_SIGN_IN and REQUEST_LINE_SIGN are matched in
         * onActivityResult in this class.
         */
        const val RC_SIGN_IN = 1000
        const val GOOGLE_SIGN_IN = 999
        const val REQUEST_LINE_SIGN: Int = 1002
        const val IN_APP_BILLING: Int = 1001


        /**
         * Used when returning from notification settings. Each matching branch in onActivityResult
         * rechecks the permission and, if it is granted, sets its own preference to "Y".
         */
        const val REQUEST_NOTI_FAVORITE: Int = 2001
        const val REQUEST_NOTI_CS: Int = 2002


        // In App Restore alert
        const val RESTORE_PURCHASED_ALREADY: String = "restore_purchased_already"
        const val RESTORE_SERVER_ERROR: String = "restore_server_error"



        const val INAPP_RESULT_REDIRECT_URL = "redirect_url"

        /**
         * App 언어 설정값을 로케일 문자열로 변환
         * - 알 수 없는 값은 en_US 반환
         */
        fun toLocaleTag(language: String): String {
            // Example: "jp" gives "ja_JP", while "ko" or "" fall to else and give "en_US".
            // Matching is exact and case-sensitive, so "JP" also gives "en_US".
            return when (language) {
                "jp" -> "ja_JP"
                "tc" -> "zh_TW"
                "sc" -> "zh_CN"
                "mx" -> "es_MX"
                "de" -> "de_DE"
                "fr" -> "fr_FR"
                "it" -> "it_IT"
                "br" -> "pt_BR"
                "es" -> "es_ES"
                "th" -> "th_TH"
                else -> "en_US"
            }
        }
    }

    /**
     * Built on first use, once getString and the activity context are available; only signOutLine
     * uses it.
     */
    private val mLineApiClient: LineApiClient by lazy {
        LineApiClientBuilder(this@BaseActivity, getString(R.string.line_channel_id)).build()
    }

    /**
     * Request individual permission
     */
    val permissionLauncher:ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Registered in a property initializer, so registration happens while the activity is
        // constructed, before it starts, as the Activity Result API requires.
        isGranted ->
        LogUtil.e("$$ registerForActivityResult[RequestActivityResult] :: $isGranted")
    }

    /**
     * Common Method
     * Called in onCreate()
     */
    open fun setupWindowInsetsEnableEdge() {
        // EdgeToEdge 적용
        this@BaseActivity.enableEdgeToEdge()
        // 상태바 아이콘을 밝은 색으로 표시 (LightStatusBars 해제)
        WindowCompat.getInsetsController(window, window.decorView).setAppearanceLightStatusBars(false)
    }

    // ========================================
    /**
     * 구글 로그인 완료 후 서버 인증 요청
     */
    fun onGoogleSignInCompleted(tokenId: String) {

        // Only a mask is printed, never the token itself.
        LogUtil.d("requestGoogleSignInCompleted :: token :: ****")

        // The server client id goes in the "code" slot, the same slot that LINE fills with the
        // encoded profile and Facebook fills with its code.
        val serverClientId = getString(R.string.server_client_id)

        val params : HashMap<String, String> = HashMap()
        params["token"] = tokenId
        params["code"] = serverClientId
        this@BaseActivity.requestAuth("auth_google", params)
    }

    /**
     * The three sign-in completion methods funnel here with sns set to "auth_google", "auth_line"
     * or "auth_facebook" and a map holding "token" and "code" keys.
     */
    open fun requestAuth(sns: String, params: HashMap<String, String>) {
        //override !!
    }

    /**
     * 라인 로그인 완료 후 서버 인증 요청
     */
    fun onLineSignInCompleted(tokenId: String, refreshToken: String) {

        // The only caller here passes the URL-encoded Base64 profile JSON built in
        // onActivityResult as refreshToken, and it is logged in full.
        LogUtil.d("requestLineSignInCompleted :: token :: **** | code :: $refreshToken")
        val params : HashMap<String, String> = HashMap()
        params["token"] = tokenId
        params["code"] = refreshToken
        this@BaseActivity.requestAuth("auth_line", params)
    }

    /**
     * 페이스북 로그인 완료 후 서버 인증 요청
     */
    fun requestFacebookSignInCompleted(token: String, code: String) {

        LogUtil.d("requestFacebookSignInCompleted :: code :: $code")
        val params : HashMap<String, String> = HashMap()
        params["token"] = token
        params["code"] = code
        this@BaseActivity.requestAuth("auth_facebook", params)
    }


    /**
     * 알림 권한이 허용된 경우 저장된 알림 설정값을 서버로 전송
     */
    open fun notifyNotificationStatus(){
        LogUtil.e("#### notifyNotificationStatus :: [Foreground] ####")

        // On Android 13 and above this checks POST_NOTIFICATIONS; below that it checks whether
        // notifications are enabled for the app.
        val isNotiGranted = this@BaseActivity.checkNotiPermission()
        if (isNotiGranted) {
            LogUtil.i("#### Notification Status :: ⭕ ON ⭕ ####")

            // Both stored values are sent as they are, even if null; requestSettingInfo sends an
            // empty string only when both are null.
            val event_hc: String? = appPref.appNotiEventRecommend // TEXT

            val event_cs: String? = appPref.appNotiCS // TEXT

            // 설정값 세팅 > 전송
            this@BaseActivity.requestSettingInfo(
                event_hc, event_cs
            )
        } else {
            LogUtil.i("#### notifyNotification Status :: ❌ OFF ❌ ####")
        }
    }


    /**
     * resultCode is not checked in these branches. The Google and LINE SDKs read the outcome from
     * the intent data, and the notification branches re-read the permission state instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("==== onActivityResult ====")
        LogUtil.d("requestCode :: $requestCode")
        when (requestCode) {
            GOOGLE_SIGN_IN -> {
                LogUtil.d("requestCode == GOOGLE_SIGN_IN")
                // The Task returned from this call is always completed, no need to attach a listener.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in fails or is cancelled; the catch
                    // below logs it and clears the login flag.
                    val account = task.getResult(ApiException::class.java)
                    account?.let {
                        LogUtil.e("token :: ${it.idToken?.let { "****" }}")
                        LogUtil.e("email :: ${it.email}")
                        LogUtil.e("id :: ${it.id}")
                        // An account without an ID token is handled like a missing account: the
                        // flag is cleared and requestAuth is not called.
                        it.idToken?.let { tokenId ->
                            onGoogleSignInCompleted(tokenId)
                        } ?: run {
                            LogUtil.e("=== onActivityResult ACCOUNT IS NULL !!! ===")
                            RUNNING_SNS_LOGIN = false
                        }
                    } ?: run {
                        LogUtil.e("=== onActivityResult ACCOUNT IS NULL !!! ===")
                        RUNNING_SNS_LOGIN = false
                    }
                } catch (e: ApiException) {
                    // The ApiException status code indicates the detailed failure reason.
                    // Please refer to the GoogleSignInStatusCodes class reference for more information.
                    LogUtil.e("== onActivityResult Exception :: GOOGLE_SIGN_IN :: msg :: ${e.localizedMessage}")
                    this@BaseActivity.RUNNING_SNS_LOGIN = false
                }
            }

            REQUEST_LINE_SIGN -> {
                LogUtil.d("requestCode == REQUEST_LINE_SIGN")
                // responseCode picks the branch, and every code other than SUCCESS clears
                // RUNNING_SNS_LOGIN.
                val result = LineLoginApi.getLoginResultFromIntent(data)
                LogUtil.d("# getLineSignAccess")
                when (result.responseCode) {
                    LineApiResponseCode.SUCCESS -> {
                        val lineCredential = result.lineCredential
                        if (lineCredential != null) {
                            val tokenId = lineCredential.accessToken.tokenString
                            LogUtil.d("== SUCCESS :: accessToken :: ****")
                            val lineProfile = result.lineProfile
                            if(lineProfile != null) {
                                // The profile JSON uses the LINE userId plus the name and email
                                // from the ID token, falling back to empty strings; displayName is
                                // only logged.
                                val id: String = lineProfile.userId
                                val name: String? = lineProfile.displayName
                                LogUtil.d("lineProfile :: name :: $name")
                                val email = result.lineIdToken?.email ?: ""
                                val idTokenName = result.lineIdToken?.name ?: ""
                                LogUtil.d("email :: $email | idToken name :: $idTokenName")
                                val info = ResLoginProfile(id, idTokenName, email)
                                // Example: the profile is serialized to JSON, Base64-encoded, then
                                // URL-encoded as UTF-8. Base64 characters '+', '/' and '=' become
                                // %2B, %2F and %3D, and the result is passed as the code value.
                                val jsonStr = Util.objectToJsonString(info)
                                LogUtil.d(" >> jsonStr :: $jsonStr")
                                try{
                                    // The !! assertions turn a null from serialization or encoding
                                    // into an exception. The catch below logs it and clears the
                                    // login flag, and requestAuth is skipped.
                                    val encJsonStr = Util.encodeBase64(jsonStr!!)
                                    val encJsonStrUrl = encJsonStr?.let { URLEncoder.encode(it, "UTF-8") }
                                    onLineSignInCompleted(tokenId, encJsonStrUrl!!)
                                } catch (e: Exception) {
                                    LogUtil.e("getLineSignAccess :: ERR :: ${e.message}")
                                    this@BaseActivity.RUNNING_SNS_LOGIN = false
                                }
                            }
                        } else {
                            // lineCredential 가 NULL 인 경우
                            LogUtil.d("== SUCCESS :: LineIdToken is NULL ")
                            this@BaseActivity.RUNNING_SNS_LOGIN = false
                        }
                    }
                    LineApiResponseCode.CANCEL -> {
                        // Login canceled by user.
                        LogUtil.w( "== CANCEL :: LINE Login Canceled by user." );
                        this@BaseActivity.RUNNING_SNS_LOGIN = false
                    }
                    LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                        // Login canceled due to lack of LINE application or an incorrect LINE application signature
                        LogUtil.w("== AUTHENTICATION_AGENT_ERROR :: ${result.errorData}")
                        this@BaseActivity.RUNNING_SNS_LOGIN = false
                    }
                    LineApiResponseCode.SERVER_ERROR -> {
                        // An error occurred at the LINE Platform server.
                        LogUtil.w("== SERVER_ERROR :: ${result.errorData}")
                        this@BaseActivity.RUNNING_SNS_LOGIN = false
                    }
                    LineApiResponseCode.NETWORK_ERROR -> {
                        // An error occurred in communication with the LINE Platform server or no internet connectivity.
                        LogUtil.w("== NETWORK_ERROR :: ${result.errorData}")
                        this@BaseActivity.RUNNING_SNS_LOGIN = false
                    }
                    LineApiResponseCode.INTERNAL_ERROR -> {
                        // An error occurred inside the process of LINE SDK processing.
                        LogUtil.w("== INTERNAL_ERROR :: ${result.errorData}")
                        this@BaseActivity.RUNNING_SNS_LOGIN = false
                    }
                    else -> {LogUtil.w("== FAILED :: ERR :: ${result.errorData.message}"); this@BaseActivity.RUNNING_SNS_LOGIN = false;}
                }
            }

            // 관심추천 알림설정
            REQUEST_NOTI_FAVORITE -> {
                LogUtil.d("## onActivityResult requestCode == REQUEST_NOTI_FAVORITE");
                // 권한 요청 후 사용자가 허용하고 돌아온 상태인지 체크
                val isGranted: Boolean = checkNotiPermission()
                if (isGranted){
                    appPref.appNotiEventRecommend = "Y"
                    // The recommendation flag is sent as "Y" while the CS flag keeps its stored
                    // value, so only one setting changes.
                    val event_hc = "Y"
                    val event_cs = appPref.appNotiCS

                    // 서버로 알림이벤트 설정정보 전송
                    this@BaseActivity.requestSettingInfo(
                        event_hc, event_cs
                    )
                }
            }

            REQUEST_NOTI_CS -> {
                // 고객센터 알림설정
                LogUtil.d("## onActivityResult requestCode == REQUEST_NOTI_CS");
                // 권한 요청 후 사용자가 허용하고 돌아온 상태인지 체크
                val isGranted: Boolean = checkNotiPermission()
                if (isGranted){
                    // Mirrors the branch above: CS becomes "Y", and the stored recommendation
                    // value is sent unchanged.
                    appPref.appNotiCS = "Y"

                    // 서버로 알림이벤트 설정정보 전송
                    this@BaseActivity.requestSettingInfo(
                        this@BaseActivity.appPref.appNotiEventRecommend, "Y"
                    )
                }
            }

            else -> {}
        }

        // Pass the activity result back to the Facebook SDK
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge setup runs before super.onCreate; it touches only the window, not the
        // injected fields.
        setupWindowInsetsEnableEdge()
        super.onCreate(savedInstanceState)
        LogUtil.d("onCreate :: $localClassName")
        val pushToken = appPref.pushToken
        LogUtil.i("### 🔴 pushToken ::: $pushToken")
        // mContext is assigned here, so requestSettingInfo, showToastNotiOn and
        // checkNotiPermission on older platforms depend on this line having run.
        mContext = AppController.globalAppController.setLocale()

        // On foreground, this activity's listener makes notifyNotificationStatus re-send the
        // stored settings when notifications are allowed; background is only logged.
        AppController.globalAppController.setLifecycleListener(object : AppController.IListenerLifecycle{
            override fun onBackground() {
                LogUtil.e("#### IListenerLifecycle :: onBackground() ####")
            }
            override fun onForeground() {
                LogUtil.e("#### IListenerLifecycle :: onForeground() ####")

                this@BaseActivity.notifyNotificationStatus()
            }
        })

    }

    override fun onPause() {
        super.onPause()
        LogUtil.i("::: onPause :::")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i("::: onResume :::")
    }

    // ======================================================================

    /**
     * 알림 On/Off 설정 정보 변경 서버 요청 API
     */
    open fun requestSettingInfo(event: String? = "", cs: String? = "", isInitailize: Boolean? = false) {
        // isInitailize : true 인 경우에만 서버 응답 설정값을 setNotiData 로 전달

        LogUtil.i("[BaseActivity] ## requestSettingInfo :: event :: $event"+" | cs :: $cs")
        // The base URL is two string resources concatenated, and a new RetrofitBuilderGlobal is
        // constructed on every call.
        val url = mContext.getString(R.string.webview_url) + mContext.getString(R.string.api_url)
        val retService = RetrofitBuilderGlobal(mContext, url).apiService
        // Example: ("Y", null) sends the JSON of Setting("Y", null), while (null, null) sends an
        // empty string. The defaults are empty strings, not null, so a call with no arguments
        // still serializes a Setting.
        val reqCall: Call<ResSetting>? = retService.requestSetting(
            if (event == null && cs == null) ""
            else Util.objectToJsonString(Setting(event, cs))
        )
        // The request is queued asynchronously, so this method returns before any response, and
        // callers get no result from it.
        if (reqCall != null) {
            reqCall.enqueue(object : Callback<ResSetting> {
                override fun onFailure(call: Call<ResSetting>, t: Throwable) {

                }

                override fun onResponse(call: Call<ResSetting>, response: Response<ResSetting>) {
                    val resSetting = response.body()
                    // Only a body whose resultCode equals "0000" is used. Even then setNotiData
                    // runs only when isInitailize is exactly true, and null counts as false.
                    if (resSetting != null && "0000" == resSetting.resultCode) {
                        if (true == isInitailize) {
                            setNotiData(resSetting.setting)
                        }
                    }
                }
            })
        }
    }

    /**
     * Reached only from requestSettingInfo when isInitailize is true; the base body just logs.
     */
    open fun setNotiData(settingData: Setting?) {
        // override
        LogUtil.d("## [BaseActivity] setNotiData :: onResponse :: EVENT :: ${settingData?.event} | CS :: ${settingData?.cs}")
    }

    // ======================================================================

    open fun showToastNotiOn() {
        Toast.makeText(this@BaseActivity.mContext, mContext.getString(R.string.toast_notification), Toast.LENGTH_LONG).show()
    }

    // region GoogleSignInClient
    fun getGoogleSignInClient(): GoogleSignInClient? {
        // Builds the client once, requesting an ID token for the server client id;
        // onActivityResult later forwards that token through onGoogleSignInCompleted.
        if (googleSignInClient2 == null) {
            val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .requestId()
                    .build()
            googleSignInClient2 = GoogleSignIn.getClient(this, googleSignInOptions)
        }
        return googleSignInClient2
    }
    // endregion GoogleSignInClient

    // region LOGOUT
    fun signOutGoogle() {
        LogUtil.i("## signOutGoogle ##")
        val googleSignInClient = getGoogleSignInClient()
        if (googleSignInClient != null){
            // Sign-out runs asynchronously, and its completion is not observed.
            googleSignInClient.signOut()
                    .addOnCompleteListener { }
        }
    }
    /**
     * As a member extension on WebviewBaseActivity, it needs a BaseActivity in scope to be called.
     * It launches in the receiver's lifecycleScope, so the coroutine is cancelled with that
     * activity.
     */
    fun WebviewBaseActivity.signOutLine() {
        lifecycleScope.launch {
            // logout runs on the IO dispatcher to stay off the main thread, and any exception is
            // printed and swallowed.
            withContext (Dispatchers.IO) {
                try {
                    mLineApiClient.logout()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    // endregion LOGOUT

    fun checkNotiPermission(): Boolean {
        // Below API 33 there is no runtime notification permission, so the app-level notification
        // switch is checked instead; that path uses mContext, which must already be set.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 33+
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            // 33- :: Android 13 미만 버전에서는 설정 내에서 허용 변경 가능
            NotificationManagerCompat.from(mContext).areNotificationsEnabled()
        }
    }

    /**
     * Builds the dialog without showing it, so the caller must call show(). It is not cancelable,
     * so back presses and outside taps do not dismiss it.
     */
    fun makeMessageDialog(message:String, positive: String, negative:String? = "", title:String? = "",
                          listener: IListenerDialog): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(this)
        // A null title becomes an empty string.
        dialogBuilder.setTitle(title ?: "")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positive) { _, _ ->
                listener.onClickOk()
            }
        // The negative button is added only for a non-null, non-empty label, so the default ""
        // gives a single-button dialog.
        if(negative != null && negative.isNotEmpty()){
            dialogBuilder.setNegativeButton(negative) { _, _ ->
                listener.onClickCancel()
            }
        }

        return dialogBuilder.create()
    }

    /**
     * The listener is called, with fixed code Const.PERMISSION_PUSH, only when the permission is already held.
     * Otherwise the request goes through permissionLauncher, whose callback only logs.
     */
    fun checkNotiPermission(listener: IPermissionResponseListener){
        // Unlike checkNotiPermission(), this checks POST_NOTIFICATIONS directly, with no branch on
        // the platform version.
        val permission: Int = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // 개인 알림설정을 이미 허용한 경우
            listener.onResponsePermission(Const.PERMISSION_PUSH, true)
        } else {
            // 이전에 거절한 경우와 최초 요청 모두 동일한 launcher 로 권한 요청
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                LogUtil.e("## shouldShowRequestPermissionRationale :: POST_NOTIFICATIONS :: TRUE ")
                LogUtil.e("## User declined, but I can still ask for more ")
                this@BaseActivity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                this@BaseActivity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Example: API 33 or higher returns true, API 30 to 32 returns true only when the R extension
     * version is at least 2, and API 29 or lower returns false.
     */
    fun isPhotoPickerAvailable(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
        } else {
            false
        }
    }

}
