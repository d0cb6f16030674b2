/*
 * Sends app analytics to three SDKs: the two logFacebookEvent overloads go to Facebook App Events,
 * setFirebaseAnalyticsEvent goes to Firebase Analytics, and logPurchaseForAdjust goes to
 * AdjustEventLogger. The Facebook and Firebase methods first pass a description to LogUtil.e and
 * then forward their arguments unchanged. The only shared state is the injected application
 * context and the Facebook logger, which is built lazily.
 */
package com.solsaza.global.google.common

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject

class AnalyticsEventLogger @Inject constructor(
    @param:ApplicationContext val context: Context
) {

    /**
     * Built directly from the same application context, so it opens the same preference file an
     * injected AppPreferences would.
     */
    val appPref: AppPreferences = AppPreferences(context)

    companion object {
        // ANDROID holds the same value as Const.OS.
        const val OS_TYPE = "osType"
        const val OS_ITEM = "osItem"

        const val ANDROID = "A"
        const val DEFERRED_DEEP_LINK_START = "FetchDeferredAppLink"
        const val DEFERRED_DEEP_LINK_RUN = "FetchDeferredAppLink_Run"
        const val DEEP_LINK_RECEIVED = "DeepLinkReceived"

    }

    /**
     * Created on the first Facebook call, so code that only logs to Firebase or Adjust never
     * builds it. Kotlin's default lazy initialises it once, even across threads.
     */
    private val facebookLogger by lazy {
        AppEventsLogger.newLogger(context)
    }

    /**
     * valueToSum goes to the SDK as the event's numeric value; the overload below sends no value.
     */
    fun logFacebookEvent(eventName: String, valueToSum: Double, params: Bundle) {
        LogUtil.e("[FACEBOOK] logFacebookEvent :: $eventName | valueToSum :: $valueToSum | params :: $params")
        facebookLogger.logEvent(eventName, valueToSum, params)
    }

    /**
     * Sends nothing to Facebook: the amount, currency and params appear only in the log line.
     */
    fun logFacebookPurchase(purchaseAmount: BigDecimal, currency: Currency, params: Bundle) {
        LogUtil.e("[FACEBOOK] NOT LOGGING :: Duplicated")
        LogUtil.e("[FACEBOOK] logFacebookPurchase :: purchaseAmount :: $purchaseAmount | currency :: $currency | params :: $params")
    }

    fun logFacebookEvent(eventName: String, params: Bundle) {
        LogUtil.e("[FACEBOOK] logFacebookEvent :: eventName :: $eventName | params :: $params")
        facebookLogger.logEvent(eventName, params)
    }

    fun setFirebaseAnalyticsEvent(eventName: String, params: Bundle) {
        LogUtil.e("[FIREBASE] setFirebaseAnalyticsEvent :: eventName :: $eventName | params :: $params")
        // getInstance is called for every event instead of being held in a field.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

    fun logPurchaseForAdjust(price: Double, currency: String?, orderId: String) {
        // Passes currency through even when it is null, and writes no log line.
        AdjustEventLogger.getInstance(context).logPurchase(price, currency, orderId)
    }

}
