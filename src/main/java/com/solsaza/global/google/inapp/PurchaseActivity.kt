/*
 * Hosts the in-app purchase screen. It reads the coin shortfall and navigation state from its
 * launching intent, builds the API service, and has PurchaseViewModel create and connect the Play
 * Billing client. Once the view model reports the client ready, it configures the embedded WebView
 * so that page navigations become intents, the restore flow, in-place loads or deep links, and a
 * finished completion page closes the screen. Purchase, restore and error results all arrive as
 * LiveData observed in onCreate. So the client must be created and connected there before any flow
 * runs, and leaving by back press or finishPurchase disconnects it.
 */
package com.solsaza.global.google.inapp

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.UrlUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.ActivityPurchaseBinding
import com.solsaza.global.google.helper.JSBridge
import com.solsaza.global.google.inapp.billing.PurchaseSub
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.network.RetrofitBuilderGlobal
import com.solsaza.global.google.network.vo.InAppObj
import com.solsaza.global.google.network.vo.ResBase
import com.solsaza.global.google.view.component.DialogRestoreMessage
import com.solsaza.global.google.view.activity.BaseActivity.IListenerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.PurchaseActivityObserver
import unnamed.PurchaseClickListener

@AndroidEntryPoint
class PurchaseActivity : Hilt_PurchaseActivity() {
    companion object {
        /**
         * Intent extra key whose value is InAppObj JSON, parsed in onCreate.
         */
        const val INAPP_OBJ = "inAppObj"
        const val INAPP_TYPE_ES = "es"
        const val INAPP_TYPE_PT = "pt"
        const val INAPP_TYPE_ZH = "zh"
    }
    lateinit var binding: ActivityPurchaseBinding
    lateinit var apiService: ApiService
    lateinit var jsBridge: JSBridge
    var serverLanguage: String? = null
    // Insufficient coins
    lateinit var insufficientCoin: String
    val viewModel: PurchaseViewModel by viewModels()
    /**
     * Starts true. The billing readiness observer sets it to match each readiness value, and
     * tapping the page's restore link clears it.
     */
    var isReady: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Strings and colours below are read from the context that setLocale returns, not from the
        // activity itself.
        mContext = AppController.globalAppController.setLocale()

        val environment = mContext.getString(R.string.api_url)
        val domain = mContext.getString(R.string.webview_url)
        // The Retrofit base URL is the web domain string followed by the API path string. The API
        // string alone is also passed to setNavState.
        val baseUrl = domain.plus(environment)
        apiService = RetrofitBuilderGlobal(mContext, baseUrl).apiService
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        serverLanguage = appPref.serverLanguage
        jsBridge = JSBridge(mJsHandler)
        setContentView(binding.root)

        // Tied to this activity's lifecycle, so the callback is only active while the activity is
        // started. System back disconnects billing before finishing.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })

        intent?.let {
            val webUserIdx = it.getStringExtra("web_user_idx")
            appPref.webUserIdx = webUserIdx
            // Defaults to "0" when the extra is absent. A JSON inAppObj extra, when present,
            // overrides it with its insufficientCoins value.
            insufficientCoin = it.getStringExtra("insufficient_coins")?: "0"
            val inAppObjJson = it.getStringExtra(INAPP_OBJ)

            inAppObjJson?.let {
                val inAppObj = Gson().fromJson(inAppObjJson, InAppObj::class.java)
                insufficientCoin = inAppObj.insufficientCoins.toString()
                LogUtil.e("#### insufficientCoin :: $insufficientCoin")
                viewModel.setNavState(inAppObj.navType, inAppObj.navActive, environment)
            }
        }

        // Pads the toolbar by the top system-bar inset and zeroes its top margin. The insets are
        // returned unconsumed, so they still reach other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutToolbar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            view.updateLayoutParams<MarginLayoutParams> {
                topMargin = 0
            }
            insets
        }
        // The purchase button area is padded by the bottom system-bar inset so the button sits
        // above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutBtnPurchase) { view, windowInsets ->
            view.updatePadding(bottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            windowInsets
        }

        with(Util) { binding.txtTopTitle.setTextColorLinearGradient(arrayOf(Color.parseColor("#FFDDDD"), Color.parseColor("#FE4140"))) }
        // Parsed as an integer. For example, "30" shows the shortfall row with 30 coloured inside
        // the localized message, while "0" or a negative count hides the row.
        if (insufficientCoin.toInt() > 0) {
            LogUtil.e("## insufficientCoin :: $insufficientCoin")
            val res = mContext.getString(R.string.inapp_consumable_insufficient_coin, insufficientCoin)
            val coloredRes = Util.setStringColor(res, insufficientCoin, ContextCompat.getColor(mContext, R.color.color_inapp_purchase), true)
            binding.layoutInsufficient.visibility = View.VISIBLE
            binding.txtInsufficientCoin.text = coloredRes
        } else {
            LogUtil.e("## insufficientCoin :: $insufficientCoin")
            binding.layoutInsufficient.visibility = View.GONE
        }
        binding.txtTopDesc.text = mContext.getString(R.string.inapp_top)
        binding.tabVip.text = mContext.getString(R.string.inapp_tab_vip)
        binding.tabCoin.text = mContext.getString(R.string.inapp_tab_coin)
        binding.infoPaymentPlan.text = mContext.getString(R.string.inapp_desc_plan)
        binding.icInfoPaymentPlan.setOnClickListener(PurchaseClickListener(this, 0))
        binding.btnClose.setOnClickListener(PurchaseClickListener(this, 1))

        // Page scripts reach jsBridge under the name solsazaGlobal.
        binding.webviewInapp.addJavascriptInterface(jsBridge,"solsazaGlobal")
        binding.webviewInapp.setBackgroundColor(Util.getColor(mContext, R.color.transparent))

        binding.tabVip.setOnClickListener(PurchaseClickListener(this, 2))
        binding.tabCoin.setOnClickListener(PurchaseClickListener(this, 3))
        binding.btnPurchase.setOnClickListener(PurchaseClickListener(this, 4))

        // The client is built from a fresh builder and the API service before connecting. The
        // readiness observers attached afterwards still get the latest value, because LiveData
        // delivers it to a newly active observer.
        viewModel.initializeSelectedCoin()
        viewModel.createBillingClient(BillingClient.newBuilder(mContext), apiService)
        viewModel.connectToPlayBillingService()

        // LiveData : 인앱서버 연결 상태
        viewModel.clientIsReady.observe(this, PurchaseActivityObserver(this, 0))
        // Runs on every readiness change. True marks the screen ready and installs fresh WebView
        // clients; false marks it not ready.
        viewModel.clientIsReady.observe(this) {
            if (it) {
                LogUtil.e("## clientIsReady ##")
                isReady = true
                // layoutDirection exists from API 17 on, and forcing LTR keeps the page unaffected
                // by right-to-left locales.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    binding.webviewInapp.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }

                binding.webviewInapp.apply {
                    webChromeClient = WebChromeClient()
                    webViewClient = object: WebViewClient() {
                        // Every branch returns true, so the WebView never navigates on its own.
                        // Only the user-purchase URL is loaded back into this view.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            when {
                                UrlUtil.getScheme(url) == "intent" -> {
                                    startActivity(UrlUtil.getIntentScheme(url))
                                }

                                UrlUtil.check(url, mContext.getString(R.string.url_web_restore_purchase)) -> {
                                    // Cleared before the restore flow starts. Only a later true
                                    // readiness value sets it again.
                                    isReady = false
                                    onClickRestoreBt()
                                }

                                UrlUtil.check(url, mContext.getString(R.string.url_web_user_purchase)) -> {
                                    view.loadUrl(url)
                                }

                                else -> {
                                    UrlUtil.openDeepLink(this@PurchaseActivity, url)
                                }
                            }
                            return true
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            // Reaching the purchase-complete page ends the activity once that page
                            // has loaded.
                            if (UrlUtil.check(url, mContext.getString(R.string.url_web_purchase_complete))) {
                                LogUtil.e("## MOVE INAPP SUCCESS URL")
                                finish()
                            }
                            super.onPageFinished(view, url)
                        }
                    }
                }

            } else {
                isReady = false
            }
        }
        viewModel.purchaseUpdateLiveData.observe(this, PurchaseCallback(this, 0))
        viewModel.resInAppProduct.observe(this, PurchaseCallback(this, 1))
        viewModel.networkError.observe(this, PurchaseActivityObserver(this, 1))
        viewModel.billingTab.observe(this, PurchaseActivityObserver(this, 2))
        viewModel.navTypeBoth.observe(this, PurchaseActivityObserver(this, 3))
        viewModel.visibleTooltipIcon.observe(this, PurchaseActivityObserver(this, 4))
        viewModel.resPaymentTry.observe(this, PurchaseActivityObserver(this, 5))
        // A purchase the server did not complete is restored instead.
        viewModel.resRestore.observe(this) { viewModel.requestRestore(apiService, it) }
        viewModel.restoreCompleted.observe(this, PurchaseActivityObserver(this, 6))
        viewModel.resPaymentComplete.observe(this, PurchaseActivityObserver(this, 7))
        viewModel.purchaseErrorBillingResultLiveData.observe(this, PurchaseActivityObserver(this, 8))
        viewModel.dialogMsg.observe(this, PurchaseActivityObserver(this, 9))
    }

    /**
     * The page's restore link: the purchase history goes to the server behind the restore message,
     * and the result is shown in the dialog whose OK closes the screen.
     */
    private fun onClickRestoreBt() {
        val restoreDialog = DialogRestoreMessage()
        restoreDialog.show(supportFragmentManager, "DIALOG_RESTORE_MESSAGE")
        // Earlier observers are dropped first so that repeated restore taps do not stack handlers
        // that would each set a dialog message.
        viewModel.purchaseHistoryResult.removeObservers(this)
        viewModel.purchaseHistoryResult.observe(this) { resultCode ->
            restoreDialog.dismissAllowingStateLoss()
            viewModel.dialogMsgLive.value = mContext.getString(
                if (resultCode == ResBase.SUCCESS) R.string.restore_completed else R.string.restore_not_found)
        }
        viewModel.queryPurchaseHistory(apiService)
    }

    /**
     * Both exit paths disconnect the billing client before finishing, so the connection does not
     * outlive the screen.
     */
    private fun handleBackPressed() {
        viewModel.disconnectBillingClient()
        finish()
    }

    private fun finishPurchase() {
        viewModel.disconnectBillingClient()
        finish()
    }

    /**
     * Reports a completed purchase as a Facebook purchase event. Currency and amount are looked up
     * by product id in the view model's product description map, and the bundle carries content
     * text, product id, currency, token and order id.
     */
    fun trackPurchase(purchaseSub: PurchaseSub) {
        var contentData: String
        var contentId: String
        LogUtil.e("## logToEventTracker :: purchaseSub.productId :: ${purchaseSub.productId}")

        contentId = purchaseSub.productId ?: ""
        // No event is logged before the description map is loaded. An unknown product id leaves
        // the currency null, which also skips logging, and makes the amount 0.0.
        val inAppMap = viewModel.mapOfInAppSubDesc.value ?: return
        val currency: String? = inAppMap.get(contentId)?.currencyCode
        val period: String? = inAppMap.get(contentId)?.periodName
        val price: String? = inAppMap.get(contentId)?.price
        val purchaseAmount: Double = (inAppMap.get(contentId)?.priceAmountMicros ?: 0.0)

        LogUtil.e("## currency :: $currency")
        LogUtil.e("## period :: $period")
        LogUtil.e("## price :: $price")
        LogUtil.e("## priceAmountMicros :: $purchaseAmount")

        contentData = "{user_idx: ${appPref.userIdx}, orderNum: ${appPref.orderNum}, period: null, price: null, purchaseTime: ${purchaseSub.purchaseTime}}"
        LogUtil.e("## contentData :: $contentData")
        val bundle = Bundle()

        bundle.putString("fb_content", contentData)
        bundle.putString("fb_content_id", contentId)
        bundle.putString("fb_currency", currency)
        bundle.putString("purchaseToken", purchaseSub.purchaseToken)
        bundle.putString("fb_order_id", purchaseSub.orderId)

        // The map's priceAmountMicros value is passed on unchanged as the event amount.
        val purchasedAmount = BigDecimal.valueOf(purchaseAmount)
        LogUtil.e("## purchaseAmount :: $purchasedAmount")
        currency?.let {
            // An empty code falls back to the device locale's currency. So does a code that
            // Currency.getInstance rejects, after the rejected code is first recorded as a
            // Crashlytics custom key.
            val purchasedCurrency = if (it.isNotEmpty()) {
                try {
                    Currency.getInstance(it)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().setCustomKey("currencyCode", it)
                    Currency.getInstance(Locale.getDefault())
                }
            } else {
                Currency.getInstance(Locale.getDefault())
            }

            LogUtil.e("## purchasedCurrency :: $purchasedCurrency")
            analyticsEventLogger.logFacebookPurchase(purchasedAmount, purchasedCurrency, bundle)
        }
    }

    private fun onClickClose() {
        finish()
    }

    /**
     * Callback for a list that has finished laying out. It receives a target row's location array,
     * whose index 1 is read as the row's top, and that row's view; BillingTabCompletedListener
     * implements it.
     */
    interface IListenerCompletedList {
        fun onCompletedList(targetViewLocation: IntArray, childAt: View?)
    }
}
