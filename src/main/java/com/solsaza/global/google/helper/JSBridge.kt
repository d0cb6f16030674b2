/*
 * Takes calls from script in a WebView page and turns each one into an android.os.Message sent to
 * a JSHandler. It also pushes a few calls the other way by loading javascript: URLs into a given
 * WebView. Each @JavascriptInterface method picks a what code from the companion object, may
 * attach a Bundle of string arguments under a fixed key, and queues the message with sendToTarget.
 * JSHandler is bound to the main looper, so the work runs on the main thread rather than on the
 * thread that called the bridge. The only state is the handler reference and the isDispatching
 * flag shared by openDetail and openViewer.
 */
package com.solsaza.global.google.helper

import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.solsaza.global.google.common.LogUtil

import unnamed.CodeUtil
import unnamed.LogHelper

/**
 * The handler may be null. In that case every bridge method only logs, if it logs at all, and
 * sends no message.
 */
class JSBridge (mJSInterfaceHandler: JSHandler?) {

    /**
     * It is a val that is never reassigned, so the handler given at construction serves the bridge
     * for its whole life.
     */
    val messageHandler: JSHandler? = mJSInterfaceHandler

    // Guards against re-entrant viewer opens while a message is being dispatched
    var isDispatching = false

    /**
     * These codes become Message.what, which is how a receiver tells requests apart. All values
     * are distinct: 1xx covers app and viewer actions, 2xx covers per-provider sign-in and
     * sign-out, and 300 stands alone. A new code must not reuse an existing number.
     */
    companion object {
        const val JS_GOOGLE_SIGN_IN = 100
        const val JS_GOOGLE_SIGN_OUT = 101
        const val JS_INAPP_PURCHASE = 102
        const val JS_USER_STATUS_LOGIN = 104
        const val JS_USER_STATUS_LOGOUT = 105
        const val JS_SHOW_AD_VIEWER = 106
        const val JS_TRY_LOGIN = 108
        const val JS_OPEN_VIEWER = 109
        const val JS_CLOSE_VIEWER = 110
        const val JS_SET_VIEWER = 111
        const val JS_OPEN_BROWSER = 107
        const val JS_OPEN_WEBVIEW = 113
        const val JS_GET_APP_INFO = 114
        const val JS_FORCE_CLOSE = 115
        const val JS_MENU_BAR_UP = 116
        const val JS_MENU_BAR_DOWN = 117
        const val JS_INAPP_PURCHASE_CONSUME =118
        const val JS_OPEN_SETTING =119
        const val JS_STORE_REVIEW = 120

        const val JS_VIEWER_TOOLBAR = 121
        const val JS_VIEWER_TOOLTIP = 122

        const val JS_TWITTER_SIGN_IN = 200
        const val JS_TWITTER_SIGN_OUT  = 201
        const val JS_FACEBOOK_SIGN_IN = 202
        const val JS_FACEBOOK_SIGN_OUT = 203
        const val JS_LINE_SIGN_IN = 204
        const val JS_LINE_SIGN_OUT = 205


        const val JS_SNS_SIGN_OUT = 300

        const val JS_FAVORITE_ON = 124
        const val JS_OPEN_VIEWER_NEW = 126

        const val JS_CS_SUBMIT = 125
    }

    /**
     * Requests that take no arguments, like this one, send only the what code, and Message.data
     * stays empty.
     */
    @JavascriptInterface
    fun appBarUp() {
        LogUtil.d("## appBarUp")
        messageHandler?.obtainMessage(JS_MENU_BAR_UP)?.sendToTarget()
    }

    @JavascriptInterface
    fun appBarDown() {
        LogUtil.d("## appBarDown")
        messageHandler?.obtainMessage(JS_MENU_BAR_DOWN)?.sendToTarget()
    }

    @JavascriptInterface
    fun appClose() {
        LogUtil.e("## appClose")
        messageHandler?.obtainMessage(JS_FORCE_CLOSE)?.sendToTarget()
    }



    /**
     * The JSON text is passed on without parsing, so any reader of JS_SET_VIEWER finds it as a
     * string under extra_detail.
     */
    @JavascriptInterface
    fun setDetailInfo (json: String) {
        LogHelper.logPrefixed( "setDetailInfo :: ", json, LogUtil )
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_SET_VIEWER)
            val data = Bundle()
            data.putString( "extra_detail", json)
            msg.data = data
            msg.sendToTarget()
        }
    }


    fun notiToSvrCallback (view: WebView, api: String, code : String ) {
        LogUtil.d("notiToSvrCallback :: api :: $api :: code :: $code" )

        // The pieces put api and code between single quotes as the arguments of apps.callback
        // inside a javascript: URL.
        val jsMethod = LogHelper.concatFive("javascript:apps.callback('", api , "', '", code , "')" )

        LogUtil.e( "jsMethod :: $jsMethod" )
        // Loading a javascript: URL runs the script in the current page instead of navigating away
        // from it.
        view.loadUrl( jsMethod )
    }


    @JavascriptInterface
    fun notifyNewGoogleSignIn() {
        messageHandler?.obtainMessage(JS_GOOGLE_SIGN_IN)?.sendToTarget()
    }

    /**
     * user_idx stays a String and is stored in the bundle under the key user_idx.
     */
    @JavascriptInterface
    fun notifyLoginUserInfo ( user_idx: String) {
        CodeUtil.logError("notifyLoginUserInfo :: user_idx :: ", user_idx, LogUtil)
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_USER_STATUS_LOGIN)
            val data = Bundle()
            data.putString( "user_idx", user_idx )
            msg.data = data
            msg.sendToTarget()
        }
    }

    @JavascriptInterface
    fun notifyLogOut() {
        LogUtil.e("notifyLogOut")
        messageHandler?.obtainMessage(JS_USER_STATUS_LOGOUT)?.sendToTarget()
    }

    /**
     * The flag is set and cleared within this one call. sendToTarget only queues the message, so
     * the flag is already down before the handler processes it. A second call that arrives while
     * the flag is up is dropped, not queued.
     */
    @JavascriptInterface
    fun openDetail( url: String ) {
        if ( !isDispatching ) {
            isDispatching = true

            LogUtil.d("openDetail :: url :: $url")
            messageHandler?.let { handler ->
                val msg = handler.obtainMessage(JS_OPEN_VIEWER)
                val data = Bundle()
                data.putString( "extra_url", url)
                msg.data = data
                msg.sendToTarget()
            }

            isDispatching = false
        }
    }

    /**
     * This reuses the extra_url key from openDetail and openWebview; only the what code tells them
     * apart.
     */
    @JavascriptInterface
    fun closeDetail(url: String) {
        LogHelper.logPrefixed( "JavascriptInterface closeDetail :: url :: ", url, LogUtil )
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_CLOSE_VIEWER)
            val data = Bundle()
            data.putString( "extra_url", url)
            msg.data = data
            msg.sendToTarget()
        }
    }

    /**
     * This sends the same what code as openInApp but with no data. A reader of JS_INAPP_PURCHASE
     * can therefore see either an empty bundle or one holding inAppObj.
     */
    @JavascriptInterface
    fun notifyInAppViewOpen() {
        LogUtil.e("notifyInAppViewOpen")
        messageHandler?.obtainMessage(JS_INAPP_PURCHASE)?.sendToTarget()
    }

    /**
     * The token is stored under the key token without any checks, so an empty string is sent as it
     * is.
     */
    @JavascriptInterface
    fun doAppLogin( token: String ) {
        LogHelper.logPrefixed( "doAppLogin :: ", token, LogUtil )
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_TRY_LOGIN)
            val data = Bundle()
            data.putString( "token", token)
            msg.data = data
            msg.sendToTarget()
        }
    }

    /**
     * This uses the same extra_url key as openDetail but the code JS_OPEN_WEBVIEW. Compare
     * openWindow, which uses JS_OPEN_BROWSER and the key browser_url.
     */
    @JavascriptInterface
    fun openWebview( url: String) {
        LogHelper.logPrefixed("openWebview :: url :: ", url, LogUtil)
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_OPEN_WEBVIEW)
            val data = Bundle()
            data.putString( "extra_url", url)
            msg.data = data
            msg.sendToTarget()
        }
    }

    /**
     * eventName is only logged. The message carries no payload, so every event name leads to the
     * same request.
     */
    @JavascriptInterface
    fun notifyReview( eventName: String ) {
        LogHelper.logPrefixed("## notifyReview :: eventName :: ", eventName, LogUtil)
        messageHandler?.obtainMessage(JS_STORE_REVIEW)?.sendToTarget()
    }

    @JavascriptInterface
    fun openWindow( url: String ) {
        CodeUtil.logError("openWindow :: ", url, LogUtil)
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_OPEN_BROWSER)
            val data = Bundle()
            data.putString( "browser_url", url )
            msg.data = data
            msg.sendToTarget()
        }
    }

    /**
     * The method returns Unit, so the page gets no value from this call; it only queues
     * JS_GET_APP_INFO.
     */
    @JavascriptInterface
    fun getAppInfo() {
        LogUtil.d("getAppInfo")
        messageHandler?.obtainMessage(JS_GET_APP_INFO)?.sendToTarget()
    }

    @JavascriptInterface
    fun notifyPushSetting() {
        LogUtil.d("## notifyPushSetting" )
        messageHandler?.obtainMessage(JS_OPEN_SETTING)?.sendToTarget()
    }

    /**
     * Both arguments may be null and are stored as they are, so a null value lands in the bundle
     * as null.
     */
    @JavascriptInterface
    fun notifyInAppCoinViewOpen(webUserIdx: String?, insufficientCoins: String? = "") {
        LogUtil.e("notifyInAppCoinViewOpen :: webUserIdx :: $webUserIdx | insufficientCoins :: $insufficientCoins" )
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_INAPP_PURCHASE_CONSUME)
            val data = Bundle()
            data.putString("web_user_idx", webUserIdx)
            data.putString("insufficient_coins", insufficientCoins)
            msg?.data = data
            msg?.sendToTarget()
        }
    }

    /**
     * Runs apps.clickNextBtn() in the page. Any exception from loadUrl is logged and swallowed, so
     * the caller never sees it.
     */
    fun notiViewerNext (view: WebView) {
        LogUtil.d( "app > Web :::: notiViewerNext")

        val jsMethod = "javascript:apps.clickNextBtn()"

        LogUtil.e("jsMethod :: $jsMethod")

        try{
            view.loadUrl( jsMethod )
        } catch (e: Exception) {
            CodeUtil.logError("Exception :: ", e.message, LogUtil)
        }
    }

    /**
     * Works like notiViewerNext but calls apps.clickPrevBtn(), with the same exception handling.
     */
    fun notiViewerPrev (view: WebView) {
        LogUtil.d( "app > Web :::: notiViewerPrev")

        val jsMethod = "javascript:apps.clickPrevBtn()"

        LogUtil.e("jsMethod :: $jsMethod")

        try{
            view.loadUrl( jsMethod )
        } catch (e: Exception) {
            CodeUtil.logError("Exception :: ", e.message, LogUtil)
        }
    }

    /**
     * onOff is not checked; whatever string the page sends is forwarded under extra_bar_control.
     */
    @JavascriptInterface
    fun sendToolbarEvent(onOff: String) {
        LogHelper.logPrefixed("sendToolbarEvent :: ", onOff, LogUtil)
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_VIEWER_TOOLBAR)
            val data = Bundle()
            data.putString( "extra_bar_control", onOff)

            msg?.data = data
            msg?.sendToTarget()
        }

    }

    @JavascriptInterface
    fun sendToolbarTooltipEvent() {
        LogUtil.d("## sendToolbarTooltipEvent ##")
        messageHandler?.obtainMessage(JS_VIEWER_TOOLTIP)?.sendToTarget()
    }

    @JavascriptInterface
    fun notifyCSSubmit() {
        LogUtil.d("## notifyCSSubmit ##")
        messageHandler?.obtainMessage(JS_CS_SUBMIT)?.sendToTarget()
    }

    /**
     * Sign-in notices carry no data, and the code alone names the provider; for example,
     * JS_TWITTER_SIGN_IN is 200.
     */
    @JavascriptInterface
    fun notifyTwitterSignIn() {
        messageHandler?.obtainMessage(JS_TWITTER_SIGN_IN)?.sendToTarget()
    }

    @JavascriptInterface
    fun notifyFacebookSignIn() {
        messageHandler?.obtainMessage(JS_FACEBOOK_SIGN_IN)?.sendToTarget()
    }

    @JavascriptInterface
    fun notifyLineSignIn() {
        messageHandler?.obtainMessage(JS_LINE_SIGN_IN)?.sendToTarget()
    }

    /**
     * Maps the provider name to its sign-out code: "google" gives 101, "twitter" 201, "facebook"
     * 203 and "line" 205. Matching is exact and case-sensitive, so "Google", null or any unknown
     * name sends nothing.
     */
    @JavascriptInterface
    fun notifyLogout(type: String?) {
        messageHandler?.let { handler ->
            val message = when(type) {
                "google" -> handler.obtainMessage(JS_GOOGLE_SIGN_OUT)
                "twitter" -> handler.obtainMessage(JS_TWITTER_SIGN_OUT)
                "facebook" -> handler.obtainMessage(JS_FACEBOOK_SIGN_OUT)
                "line" -> handler.obtainMessage(JS_LINE_SIGN_OUT)
                else -> null
            }
            message?.sendToTarget()
        }
    }

    @JavascriptInterface
    fun notifyFavoriteOn() {
        LogUtil.d("## notifyFavoriteNotiOn ##")
        messageHandler?.obtainMessage(JS_FAVORITE_ON)?.sendToTarget()
    }

    /**
     * Guarded like openDetail, but it sends JS_OPEN_VIEWER_NEW with the raw JSON under
     * extra_url_obj. Both methods share isDispatching, so neither can start while the other holds
     * the flag.
     */
    @JavascriptInterface
    fun openViewer(jsonString: String) {
        if ( !isDispatching ) {
            isDispatching = true

            LogUtil.d("openViewer :: jsonString :: $jsonString")
            messageHandler?.let { handler ->
                val msg = handler.obtainMessage(JS_OPEN_VIEWER_NEW)
                val data = Bundle()
                data.putString( "extra_url_obj", jsonString)
                msg.data = data
                msg.sendToTarget()
            }

            isDispatching = false
        }
    }

    /**
     * Sends JS_INAPP_PURCHASE with the JSON under inAppObj; notifyInAppViewOpen sends the same
     * code with no payload.
     */
    @JavascriptInterface
    fun openInApp( jsonString: String) {
        CodeUtil.logError("## openInApp :: data :: ", jsonString, LogUtil)
        messageHandler?.let { handler ->
            val msg = handler.obtainMessage(JS_INAPP_PURCHASE)
            val data = Bundle()
            data.putString( "inAppObj", jsonString)
            msg.data = data
            msg.sendToTarget()
        }
    }
}
