/*
 * Forwards named app events and purchases to a Facebook AppEventsLogger, which is created once
 * from the constructor's Context and reused by every call. The three logFacebookEvent overloads
 * differ only in whether they pass on a summed value, a parameter Bundle or both. Purchases go
 * through logPurchase with a BigDecimal amount and a java.util.Currency.
 */
package com.solsaza.global.google.common

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger

import java.math.BigDecimal
import java.util.Currency

import javax.inject.Singleton

/*
 * @Desc
 *  Facebook EventLogger Wrapper 클래스
 */
@Singleton
class FacebookEventLogger (context: Context) {

    private var mFacebookLogger = AppEventsLogger.newLogger(context)

    fun logFacebookEvent(eventName: String, valueToSum: Double) {
        mFacebookLogger.logEvent(eventName, valueToSum)
    }

    fun logFacebookEvent(eventName: String, params: Bundle) {
        LogUtil.i("logFacebookEvent :: eventName :: $eventName")
        LogUtil.i("logFacebookEvent :: param :: $params")
        mFacebookLogger.logEvent(eventName, params)
    }

    /**
     * Logs the name and value before forwarding, but unlike the Bundle-only overload it does not
     * write the Bundle to LogUtil.
     */
    fun logFacebookEvent(eventName: String, valueToSum: Double, params: Bundle) {
        LogUtil.w("logFacebookEvent :: eventName :: $eventName | valueToSum :: $valueToSum")
        mFacebookLogger.logEvent(eventName, valueToSum, params)
    }



    // 구매
    fun logFacebookPurchase(
        purchaseAmount: BigDecimal,
        currency: Currency,
        parameters: Bundle
    ) {
        LogUtil.w("## logFacebookPurchase ==")
        mFacebookLogger.logPurchase(purchaseAmount, currency, parameters)
    }

    companion object {
        const val ANDROID           = "A"
        const val DEFERRED_DEEP_LINK_START = "FetchDeferredAppLink"

        const val DEFERRED_DEEP_LINK_RUN = "FetchDeferredAppLink_Run"

        const val DEEP_LINK_RECEIVED = "DeepLinkReceived"

        const val OS_TYPE           = "osType"
        const val OS_ITEM           = "osItem"
    }

}
