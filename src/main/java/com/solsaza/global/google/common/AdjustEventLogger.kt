/*
 * Sends analytics events to the Adjust SDK through one shared instance from getInstance. Every
 * public method first calls registerSessionCallback, so the device id and user index from
 * AppPreferences are attached as session callback parameters before each event, push token or
 * attribution lookup. Subscription and purchase events carry revenue and an order id.
 * detectTracker copies a braced segment of the attribution campaign back into AppPreferences.
 */
package com.solsaza.global.google.common

import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustEvent

import javax.inject.Singleton

/*
 * @Desc
 *  Adjust EventLogger Wrapper 클래스
 */
@Singleton
class AdjustEventLogger {

    val context: Context
    val appPref: AppPreferences
    private constructor(context: Context){
        this.context = context
        this.appPref = AppPreferences(context)
    }


    // 세션 콜백 파라미터 등록
    private fun registerSessionCallback(){
        Adjust.addSessionCallbackParameter("android_id", appPref.deviceId)
        Adjust.addSessionCallbackParameter("user_idx", appPref.userIdx)
    }

    fun logSubscribe(price: Double, currency: String?, orderId: String) {
        registerSessionCallback()
        LogUtil.e("## Adjust :: logSubscribe > price :: $price, currency :: $currency, oriderId :: $orderId")
        val adjustEvent = AdjustEvent(SUBSCRIBE)
        adjustEvent.setRevenue(price, currency)
        adjustEvent.setOrderId(orderId)
        Adjust.trackEvent(adjustEvent)
    }

    fun logPurchase(price: Double, currency: String?, orderId: String) {
        registerSessionCallback()
        LogUtil.e("## Adjust :: logAdjustPurchase > price :: $price, currency :: $currency, orderId :: $orderId ")
        val adjustEvent = AdjustEvent(PURCHASE)
        adjustEvent.setRevenue(price, currency)
        adjustEvent.setOrderId(orderId)
        Adjust.trackEvent(adjustEvent)
    }

    fun logPushToken(token: String?) {
        registerSessionCallback()
        LogUtil.e("Adjust :: logPushToken ::  token :: $token")
        // Null or empty tokens are not passed to Adjust, although the log line above still runs.
        if (!token.isNullOrEmpty()) {
            Adjust.setPushToken(token, context)
        }
    }

    fun logEvent(token: String){
        registerSessionCallback()
        Adjust.trackEvent(AdjustEvent(token))
    }

    fun detectTracker(){
        registerSessionCallback()
        if(Adjust.getDefaultInstance() != null){
            val attribution: AdjustAttribution? = Adjust.getDefaultInstance().attribution
            if(attribution != null){
                LogUtil.e("detectTracker :: campaign :: ${attribution.campaign}")
                val url = attribution.campaign
                if(url.isNullOrEmpty()){
                    return
                }
                // Takes the text between the first "{" and the first "}". For example, the
                // campaign "promo{abc}x" stores "abc". When "}" comes first, as in "}a{", nothing
                // is stored.
                if(url.contains("{") && url.contains("}")){
                    if(url.indexOf("{") < url.indexOf("}")){
                        val subUrl:String = url.substring(url.indexOf("{")+1, url.indexOf("}"))
                        LogUtil.e("detectTracker :: subUrl :: $subUrl")
                        appPref.trackerUrl = subUrl
                    }
                }
            }
        }
    }

    companion object {
        private var instance: AdjustEventLogger? = null

        /**
         * Double-checked creation keeps the Context of the first caller, and any Context passed on
         * later calls is ignored.
         */
        fun getInstance(context: Context): AdjustEventLogger =
            instance ?: synchronized(this){
                instance ?: AdjustEventLogger(context).also {
                    instance = it
                }
            }

        const val SUBSCRIBE               = "h6nkk9"  // 구독
        const val PURCHASE                = "j2gfg3"   // 구매
        const val DEFERRED_DEEP_LINK_INITIATE       = "esdanq"  // 딥링크

    }
}
