/*
 * Runs the launch screen. onCreate builds the API service and attaches callback objects to the
 * view model's LiveData. It then requests the messaging token and deferred app link data, and
 * records push and deep-link details from the launching intent. After a delay it fetches the
 * advertising id and passes it to requestInit. onNewIntent repeats the push and deep-link handling
 * for an intent that reaches the running activity. Push state is kept in fromPush and
 * linkFromPush, link state in fromDeepLink, deepLinkChecked and deepLinkUrl, and checkDeepLink
 * turns a scheme URI into a web page URL.
 */
package com.solsaza.global.google.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.applinks.AppLinkData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.databinding.ActivityIntroBinding
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.network.RetrofitBuilderGlobal
import com.solsaza.global.google.view.viewmodel.IntroViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CodeUtil
import unnamed.IntroActivityCallback
import unnamed.IntroActivityListener
import unnamed.LogHelper
import unnamed.MultiFunction

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {
    /**
     * Set true when an intent has start_from equal to start_push; nothing in this class sets it
     * back to false.
     */
    var fromPush = false
    /**
     * Set true once any intent carrying data has gone through the deep-link handling in onCreate
     * or onNewIntent.
     */
    var deepLinkChecked = false
    /**
     * True only when the link contained target_url on the app's first launch; it is passed to
     * checkDeepLink to add the install ids.
     */
    var fromDeepLink = false
    lateinit var apiService: ApiService
    val viewModel: IntroViewModel by viewModels()
    var linkFromPush = ""
    /**
     * Page URL built by checkDeepLink from the latest intent data; it stays empty without data or
     * without a url parameter.
     */
    var deepLinkUrl = ""

    /**
     * Called from a background coroutine, since getAdvertisingIdInfo must not run on the main
     * thread; a null id or any exception still leads to requestInit, with a fixed x-pattern id
     * string, so init is requested either way.
     */
    private fun getAdId() {
        LogUtil.e("## getAdId ")
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@IntroActivity)
            val limitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled
            val adId = adInfo.id
            LogUtil.e("## getAdId :: limitAd :: $limitAdTrackingEnabled | adId : $adId ")
            viewModel.requestInit(apiService, adId ?: "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx")
        } catch (e: Exception) {
            // 에러 시 String 처리
            viewModel.requestInit(apiService, "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx")
        }
    }

    /**
     * Rebuilds the page path from the "url" query parameter plus the other parameters, then joins
     * it with webview_url. Returns "" when uri is null or has no "url" parameter. Example:
     * ?url=/ep/1&ref=push gives webview_url + "ep/1?ref=push".
     */
    fun checkDeepLink(uri: Uri?, isFirstLaunch: Boolean): String {
        LogUtil.d("### checkDeepLink :: uri :: $uri")
        if (uri != null) {
            val paramNames = uri.queryParameterNames
            LogUtil.d("checkDeepLink :: set :: $paramNames")
            var deepLink: String = uri.getQueryParameter("url") ?: return ""
            // "?" is added only when other parameters or the first-launch ids follow, and before
            // them all, wherever "url" stands in the query.
            if (paramNames.size > 1 || isFirstLaunch) {
                deepLink += "?"
            }
            for (name in paramNames) {
                LogUtil.d("name :: $name")
                if (name != "url") {
                    // getQueryParameter returns the decoded value, so Uri.encode encodes it again;
                    // every pair ends in "&", which is trimmed below unless install ids follow it.
                    deepLink += name + "=" + Uri.encode(uri.getQueryParameter(name)) + "&"
                }
            }
            if (isFirstLaunch) {
                // Both parameters carry the same deviceId. Example: ?url=/ep/1 on first launch
                // gives "/ep/1?deepinst=ID&appinst=ID", which becomes
                // "ep/1?deepinst=ID&appinst=ID" once the leading slash is dropped.
                deepLink += "deepinst=" + appPref.deviceId + "&appinst=" + appPref.deviceId
            }

            LogUtil.e("=== deepLink :: $deepLink")
            var trimmedLink = deepLink
            if (deepLink.endsWith("&")) {
                LogUtil.d("endWidth &")
                trimmedLink = deepLink.substring(0, deepLink.length - 1)
            }

            val finalUrl = CodeUtil.joinTwo(mContext.getString(R.string.webview_url), trimmedLink.removePrefix("/"))
            LogUtil.e("Final :: deepLinkUrl :: $finalUrl")
            return finalUrl
        }
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        super.onCreate(savedInstanceState)

        val binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // mContext holds the locale-adjusted context; the API base URL here and the web URL in
        // checkDeepLink are both read from it, so it has to be set first.
        mContext = AppController.globalAppController.setLocale()
        val url = CodeUtil.joinTwo(mContext.getString(R.string.webview_url), mContext.getString(R.string.api_url))
        val builder = RetrofitBuilderGlobal(mContext, url)
        apiService = builder.apiService

        // Each LiveData is observed with this activity as lifecycle owner, so callbacks run only
        // while it is started and are removed on destroy; each callback gets its own index from 0
        // to 5.
        viewModel.systemCheck.observe(this, IntroActivityCallback(this, 0))
        viewModel.updateForce.observe(this, IntroActivityCallback(this, 1))
        viewModel.updateOptional.observe(this, IntroActivityCallback(this, 2))
        viewModel.moveMain.observe(this, IntroActivityCallback(this, 3))
        viewModel.serverErrorMsg.observe(this, IntroActivityCallback(this, 4))
        viewModel.networkError.observe(this, IntroActivityCallback(this, 5))
        viewModel.pushRead.observe(this, MultiFunction(6))

        // The token result and the deferred app link result arrive asynchronously at
        // IntroActivityListener instances with indexes 0 and 1.
        FirebaseMessaging.getInstance()
            .token.addOnCompleteListener(IntroActivityListener(this, 0))
        AppLinkData.fetchDeferredAppLinkData(this,
            IntroActivityListener(this, 1)
        )
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            for (key in bundle!!.keySet()) {
                LogUtil.d("## PUSH key :: $key | value :: ${bundle.getString(key)}")
            }
            // Only a push launch records the link and reports the message as read; the getString
            // defaults turn a missing link, label or messageId into an empty string.
            if ("start_push" == bundle.getString("start_from")) {
                fromPush = true
                linkFromPush = bundle.getString("link", "")

                LogUtil.e("mFromPush :: mLinkFromPush :: $linkFromPush")

                val pushLabel = bundle.getString("label", "")
                val pushMessageId = bundle.getString("messageId", "")
                LogUtil.e("onCreate :: requestNotifyMessageStatus :: pushLabel :: $pushLabel | pushMessageId :: $pushMessageId")

                viewModel.notifyMessageRead(pushLabel, "3", pushMessageId)


            }
        }
        if (intent != null && intent.data != null) {
            var uri = intent.data
            LogUtil.e("### From Web link by Scheme ::: uri :: $uri")
            var path = uri.toString()
            if (path.contains("target_url") && appPref.firstLaunch) {
                fromDeepLink = true
                val parts = path.split("target_url".toRegex()).toTypedArray()
                path = parts[0]
                val eventParams = LogHelper.createBundle("osType", "A")
                analyticsEventLogger.logFacebookEvent("DeepLinkReceived", eventParams)
            } else {
                fromDeepLink = false
            }
            deepLinkChecked = true
            uri = Uri.parse(path)
            deepLinkUrl = checkDeepLink(uri, fromDeepLink)
        }

        // Request init with the advertising id after a short delay
        CoroutineScope(Dispatchers.Default).launch {
            delay(500)
            getAdId()
        }
    }

    /**
     * Handles the intent passed in rather than the one getIntent returns, which this method leaves
     * unchanged; the deferred app link result goes to listener index 2.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.i("### onNewIntent ")

        val bundle = intent.extras
        if (bundle != null) {
            val from = bundle.getString("start_from", "")
            if ("start_push" == from) {
                // Push
                fromPush = true
                linkFromPush = bundle.getString("link", "")

                LogUtil.e("mFromPush :: mLinkFromPush :: $linkFromPush")

                val pushLabel = bundle.getString("label", "")
                val pushMessageId = bundle.getString("messageId", "")
                LogUtil.e("onCreate :: requestNotifyMessageStatus :: pushLabel :: $pushLabel | pushMessageId :: $pushMessageId")

                viewModel.notifyMessageRead(pushLabel, "3", pushMessageId)


            }
        }

        // Uri
        if (intent.data != null) {
            LogUtil.w("===========================================================")
            var uri = intent.data

            LogUtil.e("### From Web link by SCHEME :::: uri :: $uri")
            AppLinkData.fetchDeferredAppLinkData(this,
                IntroActivityListener(this, 2)
            )  // facebook
            var path = uri.toString()
            if (path.contains("target_url") && appPref.firstLaunch) {
                fromDeepLink = true
                val parts = path.split("target_url".toRegex()).toTypedArray()
                path = parts[0]
                val eventParams = LogHelper.createBundle("osType", "A")
                analyticsEventLogger.logFacebookEvent("DeepLinkReceived", eventParams)
            } else {
                fromDeepLink = false
            }
            deepLinkChecked = true
            uri = path.toUri()
            deepLinkUrl = checkDeepLink(uri, fromDeepLink)
        }
    }


    override fun onResume() {
        super.onResume()
        LogUtil.i("onResume ")
    }

    companion object
}
