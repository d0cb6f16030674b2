/*
 * Reacts to observed values by updating a PurchaseActivity: requesting product info, switching
 * between the VIP and coin tabs, toggling views, logging checkout events, showing error dialogs
 * and closing the screen with a redirect URL once a payment completes or is restored. Each
 * instance handles one kind of value, chosen by id. It works both as a LiveData Observer and as a
 * plain function, because onChanged passes straight through to invoke. All the state it reads or
 * changes lives on the activity: its binding, view model and appPref.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.inapp.CoinFragment
import com.solsaza.global.google.inapp.BillingTabCompletedListener
import com.solsaza.global.google.inapp.PurchaseActivity
import com.solsaza.global.google.inapp.PurchaseErrorDialogListener
import com.solsaza.global.google.inapp.SubscriptionFragment
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.vo.ResInAppInfo
import com.solsaza.global.google.network.vo.ResPayment
import com.solsaza.global.google.network.vo.ResPaymentRestore

public class PurchaseActivityObserver(
    public val activity: PurchaseActivity,
    public val id: Int
) : Function1<Any?, Unit>, Observer<Any?> {

    /**
     * Routing the Observer callback through invoke keeps one handling path, whether the instance
     * is registered as a LiveData observer or called as a function.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        // The id fixes which type the value is cast to, so an instance must only receive values of
        // the matching type; a value of another type throws ClassCastException. Any id outside 0
        // to 8 treats the value as a dialog message string.
        when (id) {
            0 -> {
                // clientIsReady: request the in-app product descriptions once billing is ready
                val isReady = value as Boolean?
                LogUtil.e("observePurchaseViewModel :: clientIsReady :: " + isReady)
                // The value must be non-null here; false does nothing, so product descriptions are
                // requested only when the value is true.
                if (isReady!!) {
                    activity.viewModel.requestInAppDesc(activity.apiService)
                }
            }
            1 -> {
                // Show the server error dialog
                val shouldShowError = value as Boolean
                if (shouldShowError) {
                    activity.makeMessageDialog(activity.mContext.getString(R.string.msg_error_server), activity.mContext.getString(R.string.btn_ok), null, listener = PurchaseErrorDialogListener(activity)).show()
                }
            }
            2 -> {
                // billingTab: reload the policy web view and swap the payment plan fragment
                val billingTab = value as PurchaseViewModel.BillingTab?
                LogUtil.e("## billingTab changed :: " + billingTab)
                // Maps the tab to the product_type query value used to load the policy page: VIP
                // gives recurring and COIN gives coin.
                val productType = when (billingTab!!) {
                    PurchaseViewModel.BillingTab.VIP -> "recurring"
                    PurchaseViewModel.BillingTab.COIN -> "coin"
                }
                // The policy URL is the webview_url string, the server language and the
                // inapp_webview_url string joined with no separator.
                val urlPolicy = activity.mContext.getString(R.string.webview_url) + activity.appPref.serverLanguage + activity.mContext.getString(R.string.inapp_webview_url)
                // appendQueryParameter encodes the value and adds it to any existing query, so a
                // COIN tab ends the URL with product_type=coin.
                val urlPolicyParsed = Uri.parse(urlPolicy).buildUpon().appendQueryParameter("product_type", productType).build()
                LogUtil.d("loadWebView :: urlPolicy :: " + urlPolicyParsed)
                activity.binding.webviewInapp.loadUrl(urlPolicyParsed.toString())
                // Besides choosing the fragment, each branch sets the title and the button text,
                // and it sets the selected state of both tabs so that exactly one tab shows as
                // selected.
                val fragment: Fragment = when (billingTab) {
                    PurchaseViewModel.BillingTab.VIP -> {
                        activity.binding.txtTopTitle.text = activity.mContext.getString(R.string.inapp_tab_vip)
                        activity.binding.tabVip.setSelected(true)
                        activity.binding.tabCoin.setSelected(false)
                        activity.binding.btnPurchase.text = activity.mContext.getString(R.string.inapp_btn_start_vip)
                        SubscriptionFragment.newInstance()
                    }
                    PurchaseViewModel.BillingTab.COIN -> {
                        activity.binding.txtTopTitle.text = activity.mContext.getString(R.string.inapp_tab_coin)
                        activity.binding.tabVip.setSelected(false)
                        activity.binding.tabCoin.setSelected(true)
                        activity.binding.btnPurchase.text = activity.mContext.getString(R.string.inapp_consumable_purchase)
                        // Inside apply, this refers to the fragment, so the observer's activity is
                        // reached through the labeled this. The coin fragment also receives the
                        // activity's insufficientCoin value.
                        CoinFragment.newInstance(activity.insufficientCoin).apply {
                            setListener(BillingTabCompletedListener(this@PurchaseActivityObserver.activity))
                        }
                    }
                }
                // Replacing the content of layout_payment_plan drops the previous tab's fragment.
                // commitAllowingStateLoss lets the swap run even after the activity has saved its
                // state, but then the change can be lost if that state is restored.
                activity.supportFragmentManager.beginTransaction().replace(R.id.layout_payment_plan, fragment).commitAllowingStateLoss()
            }
            3 -> {
                // navTypeBoth: show the tab navigation only when both tabs are available
                val navTypeBoth = value as Boolean?
                LogUtil.e("## navTypeBoth? :: " + navTypeBoth)
                // GONE, unlike INVISIBLE, also removes the tab bar from the layout.
                activity.binding.layoutTabNav.setVisibility(if (navTypeBoth!!) View.VISIBLE else View.GONE)
            }
            4 -> {
                // visibleTooltip: toggle the payment plan info icon
                val visibleTooltip = value as Boolean?
                LogUtil.e("## visibleTooltip :: " + visibleTooltip)
                activity.binding.icInfoPaymentPlan.setVisibility(if (visibleTooltip!!) View.VISIBLE else View.GONE)
            }
            5 -> {
                // Track the checkout start event for the selected product
                val commonInfo = value as ResInAppInfo.CommonInAppInfo?
                LogUtil.e("## 결제 시작 Event Tracker...")
                // The branch is chosen from the view model's current tab, not from the value. The
                // value's concrete type must match that tab: InAppInfo for VIP,
                // InAppConsumableInfo for COIN. When no tab is set, nothing is tracked.
                val billingTab = activity.viewModel.billingTab.value?.name
                val isVip = billingTab == "VIP"
                if (isVip) {
                    val inAppInfo = commonInfo as ResInAppInfo.InAppInfo
                    try {
                        val currencyCode = inAppInfo.currencyCode
                        val periodName = inAppInfo.periodName
                        // Prices arrive in micros and are divided by 1e6 when the event is logged,
                        // so 4,990,000 micros is sent as 4.99.
                        val priceDouble = inAppInfo.priceAmountMicros.toDouble()
                        val contentData = "{user_idx: " + activity.appPref.userIdx + ", period: " + periodName + ", price: " + inAppInfo.price + ", orderNum: " + activity.appPref.orderNum + "}"
                        LogUtil.e("contentData :: " + contentData)
                        val params = Bundle().apply {
                            putString("fb_content", contentData)
                            putString("fb_content_id", (commonInfo as ResInAppInfo.InAppInfo).productId)
                            putString("fb_content_type", "subs")
                            putInt("fb_num_items", 1)
                            putString("fb_currency", currencyCode)
                        }
                        LogUtil.e("params :: " + params)
                        activity.analyticsEventLogger.logFacebookEvent("fb_mobile_initiated_checkout", priceDouble / 1e6, params)
                    } catch (e: Exception) {
                        // Tracking errors in the subscription path are sent to Crashlytics, while
                        // the coin path below only logs them; in both paths the exception stays
                        // inside the observer.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (billingTab == "COIN") {
                    val inAppInfo = commonInfo as ResInAppInfo.InAppConsumableInfo
                    try {
                        val currencyCode = inAppInfo.currencyCode
                        val priceDouble = inAppInfo.priceAmountMicros / 1e6
                        // The coin price and currency are saved to appPref before the event is
                        // built, so they are kept even if building or sending the event fails.
                        activity.appPref.selectedCurrencyCode = currencyCode
                        activity.appPref.selectedPrice = priceDouble
                        LogUtil.e("paymentTry :: selectedCurrencyCode :: " + currencyCode + " | selectedPrice :: " + priceDouble + " | inAppInfo.priceAmountMicros :: " + inAppInfo.priceAmountMicros)
                        val contentData = "{user_idx: " + activity.appPref.userIdx + ", price: " + priceDouble + ", orderNum: " + activity.appPref.orderNum + "}"
                        val params = Bundle().apply {
                            putString("fb_content", contentData)
                            putString("fb_content_id", (commonInfo as ResInAppInfo.InAppConsumableInfo).productId)
                            putString("fb_content_type", "coin")
                            putInt("fb_num_items", 1)
                            putString("fb_currency", currencyCode)
                        }
                        LogUtil.e("Facebook Event :: paymentTry :: params :: " + params)
                        activity.analyticsEventLogger.logFacebookEvent("fb_mobile_initiated_checkout", priceDouble, params)
                    } catch (e: Exception) {
                        LogHelper.logWithMessage("## resPaymentTry :: Event Tracker ERR :: ", e.message, LogUtil)
                    }
                }
            }
            6 -> {
                // Payment restored: hand the redirect URL back to the caller and close
                val paymentStatus = value as ResPaymentRestore
                val resultIntent = Intent().apply {
                    putExtra("redirect_url", paymentStatus.redirectUrl)
                }
                // The caller reads redirect_url from this intent.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                // The result is set first, then the billing client is disconnected, and finish
                // comes last, so the caller receives RESULT_OK along with the redirect URL.
                activity.viewModel.disconnectBillingClient()
                activity.finish()
            }
            7 -> {
                // Payment done: clear the order number, track the purchase and close
                val paymentStatus = value as ResPayment?
                activity.appPref.orderNum = ""
                // The order number is already cleared at this point. A tracking failure is only
                // logged, and a null purchaseSub skips tracking, so in both cases the result is
                // still set and the screen closes.
                try {
                    val purchase = paymentStatus!!.purchaseSub
                    purchase?.let { activity.trackPurchase(it) }
                } catch (e: Exception) {
                    LogHelper.logWithMessage("## GOOGLE IN APP BILLING SUCCESS :: Exception :: ", e.message, LogUtil)
                }
                val resultIntent = Intent().apply {
                    putExtra("redirect_url", paymentStatus!!.redirectLink)
                }
                // This follows the same closing order as the restore case: result first, then
                // billing disconnect, then finish.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.viewModel.disconnectBillingClient()
                activity.finish()
            }
            8 -> {
                // purchaseErrorBillingResultLiveData: show the billing error dialog
                val billingResult = value as BillingResult
                LogUtil.e("## purchaseErrorBillingResultLiveData :: message :: " + billingResult.responseCode)
                // Response code 7 shows the restore message. Any other code shows the billing
                // result's debug message, or the in-app list error text when that message is
                // empty.
                val message = if (billingResult.responseCode == 7) activity.mContext.getString(R.string.restore_msg) else billingResult.debugMessage.ifEmpty { activity.mContext.getString(R.string.msg_error_inapp_list) }
                activity.makeMessageDialog(message, activity.mContext.getString(R.string.btn_ok), null, listener = PurchaseErrorDialogListener(activity)).show()
            }
            else -> {
                // Show the given message in a dialog
                val message = value as String?
                LogUtil.e("## Dialog Msg :: " + message)
                // Like the server and billing error dialogs above, this one uses the OK button and
                // a PurchaseErrorDialogListener bound to the activity.
                activity.makeMessageDialog(message!!, activity.mContext.getString(R.string.btn_ok), null, listener = PurchaseErrorDialogListener(activity)).show()
            }
        }
    }
}
