/*
 * Turns JavaScript bridge requests into activity actions. Each request arrives as a Message whose
 * what field picks the action and whose data Bundle carries its arguments. handleMessage starts
 * the Google, Twitter (through Firebase), Facebook and Line sign-in and sign-out flows; their
 * results come back through activity results or listener callbacks. Most other actions are empty
 * open hooks for subclasses. A few have concrete behavior here: opening a URL in WebViewActivity
 * or an external browser, the settings screen, the Play in-app review flow, and a
 * notification-consent dialog for customer-support replies.
 */
package com.solsaza.global.google.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.helper.JSBridge
import com.solsaza.global.google.helper.JSHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.GraphCallback
import unnamed.MultiCallback

/**
 * Open base class: subclasses fill in the empty hooks to give bridge actions behavior, while
 * handleMessage stays the single place that maps request codes to them.
 */
@AndroidEntryPoint
open class WebviewBaseActivity : Hilt_WebviewBaseActivity() {

    /**
     * This is a lateinit property assigned only in onCreate, so reading it before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mJsHandler: JSHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Rebuilt on every onCreate, so a recreated activity gets a handler bound to the new
        // instance rather than the destroyed one.
        mJsHandler = JSHandler(this)
    }

    /**
     * Dispatches bridge requests by m.what. Codes not listed are ignored, and JS_OPEN_VIEWER and
     * JS_OPEN_VIEWER_NEW both open the viewer. Request codes GOOGLE_SIGN_IN, REQUEST_LINE_SIGN and
     * REQUEST_NOTI_CS must match whatever handles the activity results.
     */
    fun handleMessage(m: Message) {
        when (m.what) {
            // Login event
            JSBridge.JS_USER_STATUS_LOGIN -> {
                // Message.getData lazily creates an empty Bundle, so handlers reached from here
                // get a non-null Bundle even though their parameters are nullable.
                val bundleObj = m.data
                onLoginEvent(bundleObj)
            }

            // Logout event
            JSBridge.JS_USER_STATUS_LOGOUT -> {
                // Logout reuses the login hook with null, so one override tells the two events
                // apart by a null check.
                onLoginEvent(null)
            }

            // Google Login
            JSBridge.JS_GOOGLE_SIGN_IN -> {
                LogUtil.i("JSBridge :: JS_GOOGLE_SIGN_IN")
                LogUtil.d("## googleLogin ##")
                // Set before starting each of the four sign-in flows (Google, Twitter, Facebook,
                // Line); none of the sign-out branches touch it.
                RUNNING_SNS_LOGIN = true
                googleSignInClient2 = getGoogleSignInClient()

                // A previously signed-in account skips the sign-in screen and its ID token goes
                // straight to onGoogleSignInCompleted; a cached account whose idToken is null ends
                // the branch with no further call.
                val account = GoogleSignIn.getLastSignedInAccount(this)
                if (account != null) {
                    LogUtil.e("email :: " + account.email)
                    LogUtil.e("id :: " + account.id)

                    account.idToken?.let { this.onGoogleSignInCompleted(it) }
                } else {
                    LogUtil.e("## signInGoogle :: account is NULL !!!!! ")
                    // With no cached account, the sign-in intent is launched under GOOGLE_SIGN_IN;
                    // if getGoogleSignInClient gave null, nothing is started.
                    googleSignInClient2?.let {
                        val signInIntent = it.signInIntent
                        startActivityForResult(signInIntent, GOOGLE_SIGN_IN)
                    }
                }
            }

            // Google로그아웃
            JSBridge.JS_GOOGLE_SIGN_OUT -> {
                LogUtil.e("JSBridge :: JS_GOOGLE_SIGN_OUT")
                signOutGoogle()
            }

            // In App Purchase
            JSBridge.JS_INAPP_PURCHASE -> {
                LogUtil.d("JSBridge :: JS_INAPP_PURCHASE")

                val bundle = m.data
                openInAppPurchase(bundle)
            }

            // In App Purchase Consume
            JSBridge.JS_INAPP_PURCHASE_CONSUME -> {
                LogUtil.d("JSBridge.JS_INAPP_PURCHASE_CONSUME")
                val bundle = m.data
                consumeInAppPurchase(bundle)
            }

            // Try login
            JSBridge.JS_TRY_LOGIN -> {
                LogUtil.d("handleMessage :: JS_TRY_LOGIN")
                val bundle = m.data
                tryLogin(bundle)
            }

            // 웹뷰 새창 열기
            JSBridge.JS_OPEN_WEBVIEW -> {
                LogUtil.d("handleMessage :: JS_OPEN_WEBVIEW")
                val bundle = m.data
                openNewWebview(bundle)
            }

            // open browser
            JSBridge.JS_OPEN_BROWSER -> {
                LogUtil.d("handleMessage :: JS_OPEN_BROWSER")
                val bundle = m.data
                openBrowser(bundle)
            }

            // setViewer
            JSBridge.JS_SET_VIEWER -> {
                LogUtil.d("handleMessage :: JS_SET_VIEWER")
                val bundle = m.data
                setViewer(bundle)
            }

            // openViewer
            JSBridge.JS_OPEN_VIEWER -> {
                LogUtil.d("handleMessage :: JS_OPEN_VIEWER")
                val bundle = m.data
                openViewer(bundle)
            }

            JSBridge.JS_OPEN_VIEWER_NEW -> {
                LogUtil.d("handleMessage :: JS_OPEN_VIEWER_NEW")
                val bundle = m.data
                openViewer(bundle)
            }

            // closeViewer
            JSBridge.JS_CLOSE_VIEWER -> {
                LogUtil.d("handleMessage :: JS_CLOSE_VIEWER")
                val bundle = m.data
                closeViewer(bundle)
            }

            // openSetting
            JSBridge.JS_OPEN_SETTING -> {
                LogUtil.d("handleMessage :: JS_OPEN_SETTING")
                openSetting()
            }

            // 앱 정보 리턴
            JSBridge.JS_GET_APP_INFO -> {
                LogUtil.d("handleMessage :: JS_GET_APP_INFO")
                getAppInfo()
            }

            // 앱 종료
            JSBridge.JS_FORCE_CLOSE -> {
                LogUtil.d("handleMessage :: JS_FORCE_CLOSE")
                forceClose()
            }

            // 다이렉트 스토어
            JSBridge.JS_STORE_REVIEW -> {
                LogUtil.d("handleMessage :: JS_DIRECT_STORE")
                directStore()
            }

            // 메뉴 바 up
            JSBridge.JS_MENU_BAR_UP -> {
                LogUtil.d("handleMessage :: JS_MENU_BAR_UP")
                showMenuBar()
            }

            // 메뉴 바 down
            JSBridge.JS_MENU_BAR_DOWN -> {
                LogUtil.d("handleMessage :: JS_MENU_BAR_DOWN")
                hideMenuBar()
            }

            // 뷰어툴바 up
            JSBridge.JS_VIEWER_TOOLBAR -> {
                LogUtil.d("handleMessage :: JS_VIEWER_TOOLBAR")
                val bundle = m.data
                showViewerToolbar(bundle)
            }

            // 뷰어툴팁
            JSBridge.JS_VIEWER_TOOLTIP -> {
                LogUtil.d("handleMessage :: JS_VIEWER_TOOLTIP")
                showViewerTooltip()
            }

            // 관심설정
            JSBridge.JS_FAVORITE_ON -> {
                LogUtil.d("handleMessage :: JS_FAVORITE_ON")
                showDialogFavoriteNoti()
            }

            // C/S 알림 설정
            JSBridge.JS_CS_SUBMIT -> {
                LogUtil.d("handleMessage :: JS_CS_SUBMIT")
                showDialogCSNoti()
            }

            // Twitter Login
            JSBridge.JS_TWITTER_SIGN_IN -> {
                LogUtil.i("JSBridge :: JS_TWITTER_SIGN_IN ")
                LogUtil.i("## signInTwitter ## ")
                RUNNING_SNS_LOGIN = true

                // Firebase OAuth provider for the "twitter.com" provider id; firebaseAuth is
                // created lazily here and in the sign-out branch, so either can run first.
                val provider = OAuthProvider.newBuilder("twitter.com")
                if (firebaseAuth == null) {
                    firebaseAuth = FirebaseAuth.getInstance()
                }

                // Firebase shows its own provider sign-in screen, and the outcome comes back
                // through the completion listener rather than through onActivityResult.
                firebaseAuth!!
                    .startActivityForSignInWithProvider( /* activity= */this, provider.build())
                    .addOnCompleteListener(
                        MultiCallback(this, 0) as OnCompleteListener<AuthResult>
                    )
            }

            // Twitter Logout
            JSBridge.JS_TWITTER_SIGN_OUT -> {
                LogUtil.i("JSBridge :: JS_TWITTER_SIGN_OUT ")
                LogUtil.i("## signOutTwitter ##")

                if (firebaseAuth == null) {
                    firebaseAuth = FirebaseAuth.getInstance()
                }
                // Signs out the current Firebase user, whichever provider that user signed in
                // with.
                firebaseAuth!!.signOut()
            }

            // Facebook Login
            JSBridge.JS_FACEBOOK_SIGN_IN -> {
                LogUtil.i("JSBridge :: JS_FACEBOOK_SIGN_IN ")
                // Turns on Facebook SDK auto-initialization only when the SDK reports it is not
                // yet initialized.
                if (!FacebookSdk.isInitialized()) {
                    FacebookSdk.setAutoInitEnabled(true)
                }
                RUNNING_SNS_LOGIN = true
                LogUtil.i("## signInFacebook ##")
                // The CallbackManager is created once and reused on later logins; the Facebook SDK
                // only delivers the login result to it when activity results are forwarded to it.
                if (callbackManager == null) {
                    callbackManager = CallbackManager.Factory.create()
                }

                // Asks for the public_profile and email read permissions; FacebookSignInCallback,
                // registered on the same callbackManager, receives success, cancel or error.
                LoginManager.getInstance().logInWithReadPermissions(
                    /* activity= */this,
                    listOf("public_profile", "email")
                )

                LoginManager.getInstance().registerCallback(
                    callbackManager,
                    FacebookSignInCallback(this)
                )
            }

            // Facebook Logout
            JSBridge.JS_FACEBOOK_SIGN_OUT -> {
                LogUtil.i("JSBridge :: JS_FACEBOOK_SIGN_OUT ")
                LogUtil.i("## signOutFacebook ##")
                // Facebook logout sends an asynchronous Graph API DELETE on /me/permissions/ with
                // the current access token, which revokes the app's permissions; GraphCallback(1)
                // receives the response.
                GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    GraphCallback(1)
                ).executeAsync()
            }

            // Line Login
            JSBridge.JS_LINE_SIGN_IN -> {
                LogUtil.i("JSBridge :: JS_LINE_SIGN_IN ")
                RUNNING_SNS_LOGIN = true
                LogUtil.i("## signInLine ##")

                try {
                    // Builds the Line login intent from the channel id in string resources, asking
                    // for profile, OpenID Connect and email scopes; the result returns under
                    // REQUEST_LINE_SIGN.
                    val loginIntent = LineLoginApi.getLoginIntent(
                        this,
                        getString(R.string.line_channel_id),
                        LineAuthenticationParams.Builder()
                            .scopes(
                                listOf(
                                    Scope.PROFILE,
                                    Scope.OPENID_CONNECT,
                                    Scope.OC_EMAIL
                                )
                            )
                            .build()
                    )
                    startActivityForResult(loginIntent, REQUEST_LINE_SIGN)
                } catch (e: java.lang.Exception) {
                    // Any failure while building or starting the intent is only logged, so the web
                    // page gets no reply from this branch.
                    LogUtil.e("signInLine :: Exception :: " + e.message)
                }
            }

            // Line Logout
            JSBridge.JS_LINE_SIGN_OUT -> {
                LogUtil.i("JSBridge :: JS_LINE_SIGN_OUT ")
                LogUtil.i("## signOutLine ##")
                // Runs signOutLine in lifecycleScope on the main thread; the coroutine is
                // cancelled if the activity is destroyed before it finishes.
                lifecycleScope.launch {
                    this@WebviewBaseActivity.signOutLine()
                }
            }
        }
    }

    open fun showDialogFavoriteNoti() {}

    open fun showMenuBar() {}

    open fun hideMenuBar() {}

    open fun getAppInfo() {}

    /**
     * Asks Play for review info and launches the review flow only when that request succeeds; a
     * failed request is dropped silently, and the Play API does not report whether the user
     * actually left a review.
     */
    open fun directStore() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow( /* activity= */this, reviewInfo)

                flow.addOnFailureListener {
                }
                    .addOnCompleteListener {
                    }
            }
        }
    }

    open fun forceClose() {}

    open fun showViewerToolbar(bundleObj: Bundle?) {}

    open fun showViewerTooltip() {
    }

    open fun tryLogin(bundleObj: Bundle?) {}

    open fun consumeInAppPurchase(bundleObj: Bundle?) {}

    /**
     * Two paths depending on checkNotiPermission. With permission granted, the dialog appears only
     * while appNotiCS is not "Y". Its OK stores "Y", shows a toast and sends the settings along
     * with the current appNotiEventRecommend value. Without permission, the dialog always appears
     * and OK opens the system notification settings for this app.
     */
    open fun showDialogCSNoti() {
        // Strings and colors come from the Context returned by setLocale, not from this activity,
        // so they follow the locale that call applies.
        val contextResources = AppController.globalAppController.setLocale()

        if (checkNotiPermission()) {
            LogUtil.e("#### showDialogCSNoti :: {DEVICE } Notification permission is GRANTED ####")

            // A stored "Y" means the user has already agreed, so the dialog is not shown again;
            // any other value, including unset, shows it.
            if (appPref.appNotiCS != "Y") {

                val msg = contextResources.getString(
                    R.string.permission_msgNotiForQnA,
                    contextResources.getString(R.string.permission_msgON)
                )

                // Colors the permission_msgON text inside msg with color_permission_ON, so the
                // "on" wording stands out in the dialog message.
                val spannableString = Util.setStringColor(
                    msg,
                    contextResources.getString(R.string.permission_msgON),
                    ContextCompat.getColor(contextResources, R.color.color_permission_ON),
                    true
                )

                // The message is set afterwards as a spannable so the colored span survives, and
                // the title is cleared so only the message shows.
                val dialog = makeMessageDialog(
                    "",
                    contextResources.getString(R.string.permission_btnSetting),
                    contextResources.getString(R.string.permission_btnOK),
                    listener = object : IListenerDialog {
                        override fun onClickOk() {
                            appPref.appNotiCS = "Y"

                            showToastNotiOn()

                            // The first argument repeats the current event-recommend preference
                            // unchanged, and the second sends "Y" for the customer-support setting
                            // just turned on.
                            requestSettingInfo(
                                appPref.appNotiEventRecommend,
                                "Y"
                            )

                        }

                        override fun onClickCancel() {
                        }

                        override fun onCancel() {
                        }
                    })
                dialog.setMessage(spannableString)
                dialog.setTitle("")
                dialog.show()
            }
        } else {
            LogUtil.e("### showDialogCSNoti :: { DEVICE } Notification permission is ** NOT GRANTED ** ###")

            val msg = contextResources.getString(
                R.string.permission_msgNotiForQnA,
                contextResources.getString(R.string.permission_msgON)
            )

            val spannableString = Util.setStringColor(
                msg,
                contextResources.getString(R.string.permission_msgON),
                ContextCompat.getColor(contextResources, R.color.color_permission_ON),
                true
            )

            val dialog = makeMessageDialog(
                "",
                contextResources.getString(R.string.permission_btnSetting),
                contextResources.getString(R.string.permission_btnOK),
                listener = object : IListenerDialog {
                    override fun onClickOk() {
                        // These literals equal Settings.ACTION_APP_NOTIFICATION_SETTINGS and
                        // Settings.EXTRA_APP_PACKAGE, which open this package's notification page
                        // in system settings.
                        val intent = Intent().apply {
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            putExtra("android.provider.extra.APP_PACKAGE", packageName)
                        }
                        // Started for a result with REQUEST_NOTI_CS so the permission can be
                        // checked again when the user returns from settings.
                        startActivityForResult(intent, REQUEST_NOTI_CS)
                    }

                    override fun onClickCancel() {
                    }

                    override fun onCancel() {
                    }
                })
            dialog.setMessage(spannableString)
            dialog.setTitle("")
            dialog.show()
        }
    }

    /**
     * Reads "extra_url" with an empty default, so a null bundle, a missing key and an empty URL
     * all open nothing; otherwise WebViewActivity gets the URL under the same key.
     */
    open fun openNewWebview(bundle: Bundle?) {
        LogUtil.e("openNewWebview")
        if (bundle != null) {
            val url = bundle.getString("extra_url", "")
            LogUtil.e("openNewWebview :: url :: $url")

            if (url.isNotEmpty()) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("extra_url", url)
                startActivity(intent)
            }
        }
    }

    open fun onLoginEvent(bundleObj: Bundle?) {}

    open fun setViewer(bundle: Bundle?) {}

    open fun openViewer(bundle: Bundle?) {}

    open fun closeViewer(bundle: Bundle?) {}

    /**
     * Opens SettingActivity on top of this activity with no extras; subclasses may override it to
     * pass more.
     */
    open fun openSetting() {
        LogUtil.d("openSetting")

        val intent = Intent(this, SettingActivity::class.java)
        startActivity(intent)
    }

    open fun openInAppPurchase(bundle: Bundle? = null) {}

    /**
     * Opens "browser_url" with ACTION_VIEW in whatever app handles it; NEW_TASK starts that app in
     * its own task. Failures such as ActivityNotFoundException when no app can open the URI are
     * caught and logged, and an empty or missing URL does nothing.
     */
    open fun openBrowser(bundle: Bundle?) {
        try {
            LogUtil.e("## openBrowser")
            if (bundle != null) {
                val url = bundle.getString("browser_url", "")
                LogUtil.d("@ openBrowser :: url :: $url")

                if (url.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        } catch (ex: Exception) {
            LogUtil.e("## exception :: " + ex.message)
        }
    }

    companion object {
        /**
         * Compile-time constant on the companion, so other classes can read it without an activity
         * instance.
         */
        const val JS_INTERFACE = "solsazaGlobal"
    }
}
