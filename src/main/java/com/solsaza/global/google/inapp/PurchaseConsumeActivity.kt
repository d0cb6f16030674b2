/*
 * Shows a list of consumable coin packs and runs their Google Play purchase, with a web page and
 * its JavaScript bridge alongside. When the view model reports the billing client ready, the
 * activity asks the server for the pack list. It then queries Play for those product ids, merges
 * Play's prices into the server items and binds them to the RecyclerView. A tap goes through the
 * view model's selection to a server "try" request. A purchased update is consumed, its order is
 * reported to the server, and the server's redirect link is returned as the activity result. The
 * checkout start stores price, currency and order number in appPref, and purchase handling reads
 * them back, so the two steps share that preference state.
 */
package com.solsaza.global.google.inapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.ActivityPurchaseConsumeBinding
import com.solsaza.global.google.helper.JSBridge
import com.solsaza.global.google.inapp.billing.PurchaseSub
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.network.RetrofitBuilderGlobal
import com.solsaza.global.google.network.vo.ResInAppInfo
import com.solsaza.global.google.view.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PurchaseConsumeActivity: Hilt_PurchaseConsumeActivity() {

    interface IListenerClickPurchase{
        fun onClickedPurchase(inAppInfo: ResInAppInfo.InAppConsumableInfo)
    }

    private val viewModel: PurchaseViewModel by viewModels<PurchaseViewModel>()
    lateinit var binding: ActivityPurchaseConsumeBinding

    private lateinit var apiService: ApiService
    private var serverLanguage: String? = null

    private lateinit var jsBridge: JSBridge
    private lateinit var insufficientCoin: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mContext is replaced with the context returned by setLocale, and every string below is
        // read from it, so texts and URLs follow that locale.
        mContext = AppController.globalAppController.setLocale()

        val urlApi = mContext.getString(R.string.webview_url) + mContext.getString(R.string.api_url)

        // One ApiService is built here and reused for every server call below: pack descriptions,
        // try, complete, restore and the billing client.
        apiService = RetrofitBuilderGlobal(mContext, urlApi).apiService

        binding = ActivityPurchaseConsumeBinding.inflate(layoutInflater)
        // This must be read before initViews, because loadWebView puts serverLanguage into the
        // page URL.
        serverLanguage = appPref.serverLanguage
        jsBridge = JSBridge(mJsHandler)

        setContentView(binding.root)

        intent?.let{
            appPref.webUserIdx =  it.getStringExtra("web_user_idx")
            // A missing extra becomes "0", which initViews treats as "no shortage" and hides the
            // banner.
            insufficientCoin = it.getStringExtra("insufficient_coins") ?: "0"
            LogUtil.e("## insufficientCoins :: $insufficientCoin")
        }

        /* Analytics tracking InAppPurchase_Open */
        try {
            val bundle = Bundle()
            bundle.putString("Language", mContext.getString(R.string.extra_url))
            bundle.putString("UserIdx", appPref.userIdx)

            // Analytics errors are caught and only logged, so a tracking failure never stops the
            // screen from opening.
            analyticsEventLogger.setFirebaseAnalyticsEvent(
                "InAppPurchase_Open",
                bundle
            )
        } catch (e: Exception) {
            LogUtil.e("## ERR :: ${e.message}")
        }

        // initViews needs insufficientCoin and serverLanguage, which are set above. LiveData hands
        // its latest value to an observer once the activity is started, so a readiness value set
        // during connection still reaches observeViewModel.
        initViews()
        initBillingClient()
        observeViewModel()
    }

    private fun initViews() {
        binding.inappBillingTitle.text = mContext.getString(R.string.inapp_consumable_title)
        binding.inappBillingSubtitle.text = mContext.getString(R.string.inapp_consumable_subtitle)

        // The check is a plain string comparison, so only the exact text "0" hides the banner.
        if (insufficientCoin == "0") {
            binding.txtInsufficientCoin.visibility = View.GONE
        } else {
            binding.txtInsufficientCoin.visibility = View.VISIBLE

            val strMsg = mContext.getString(R.string.inapp_consumable_insufficient_coin, insufficientCoin)
            // The coin count and white colour are passed to Util.setStringColor together with the
            // full message, so only that part of the text is styled.
            val strSpan =  Util.setStringColor(strMsg, insufficientCoin, Util.getColor(this, R.color.color_white), true, true)
            binding.txtInsufficientCoin.text = strSpan
        }

        // Closing goes through disconnectAndFinish, so the billing connection is released before
        // the activity ends.
        binding.btnClose.setOnClickListener { disconnectAndFinish() }

        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        binding.recyclerviewConsume.isNestedScrollingEnabled = false
        binding.recyclerviewConsume.layoutManager = LinearLayoutManager(this)

        binding.webviewInappConsume.apply {
            // The page's scripts reach the bridge under the name "solsazaGlobal", so that name
            // must match the web side.
            addJavascriptInterface(jsBridge, "solsazaGlobal")
        }
        binding.webviewInappConsume.setBackgroundColor(Util.getColor(mContext, R.color.transparent))
        loadWebView()
    }

    private fun loadWebView() {
        LogUtil.d("loadWebview")
        // The URL is the web base, then the server language, then the in-app page path, for
        // example base + "en" + path.
        val urlInAppWebView : String = getString(R.string.webview_url) + serverLanguage + getString(R.string.inapp_webview_url)
        LogUtil.e("urlInAppWebView :: $urlInAppWebView")

        binding.webviewInappConsume.loadUrl(urlInAppWebView)
    }

    /**
     * One INAPP product entry is built for each server coin item. If coinData is null, no query is
     * made and the pack list never appears.
     */
    private fun queryProductDetails(resInAppInfo: ResInAppInfo){
        val productIdList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        resInAppInfo.coinData?.let { coinData ->
            coinData.forEach { inAppInfo ->
                productIdList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(inAppInfo.productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            }

            // The query runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            // Its result arrives through productDetailConsumeList, not as a return value.
            lifecycleScope.launch {
                viewModel.requestQueryProductDetails(BillingClient.ProductType.INAPP, productIdList)
            }
        }
    }

    /**
     * The selection is reset first, then the client is built with the ApiService and connected.
     * The outcome of the connection is reported through clientIsReady.
     */
    private fun initBillingClient(){
        viewModel.initializeSelectedCoin()
        viewModel.createBillingClient(BillingClient.newBuilder(mContext), apiService)
        viewModel.connectToPlayBillingService()
    }

    private fun observeViewModel(){
        viewModel.clientIsReady.observe(this) { clientIsReady: Boolean ->
            LogUtil.e("observePurchaseViewModel :: clientIsReady :: $clientIsReady")
            // Only a ready client starts the server request for pack descriptions. A false value
            // is logged and ignored.
            if (clientIsReady == true) {
                viewModel.requestInAppDesc(apiService)
            }
        }

        viewModel.purchaseUpdateLiveData.observe(this){ purchases ->
            LogUtil.d("## SUCCESS purchasesUpdateLiveData ## :: purchases size :: ${purchases.size}")
            if (purchases.isNotEmpty()) {
                purchases.forEach { purchase ->
                    LogUtil.e("## purchase json :: ${purchase.originalJson}")

                    when(purchase.purchaseState){
                        Purchase.PurchaseState.PURCHASED->{
                            // Consumption is launched on its own, so the completion report below
                            // does not wait for it to finish.
                            lifecycleScope.launch {
                                viewModel.consumePurchase(purchase)
                            }

                            /* requestComplete to server */
                            LogUtil.e("onPurchasesUpdated :: orderNum :: ${appPref.orderNum}")
                            val orderNum = appPref.orderNum
                            // The completion is reported only while an order number is stored.
                            // resPaymentComplete clears it to "", so a repeated update for the
                            // same order after completion skips the report.
                            if (orderNum != null && orderNum.isNotEmpty()) {
                                // Play's original purchase JSON is parsed into PurchaseSub. The
                                // app's order and user ids are then added so the server can match
                                // it to the try request.
                                val purchaseSub = Gson().fromJson(purchase.originalJson, PurchaseSub::class.java)
                                purchaseSub.apply {
                                    this.orderNum = appPref.orderNum
                                    this.userIdx = appPref.userIdx
                                    this.webUserIdx = appPref.webUserIdx
                                }

                                viewModel.requestCompletedToServer(apiService, purchaseSub)

                                /* Analytics logging */
                                logPurchaseEvents(purchaseSub)
                            }
                        }
                        Purchase.PurchaseState.PENDING->{
                            LogUtil.e("PURCHASE STATE = Purchase.PurchaseState.PENDING ")
                            // A pending payment is not finished here: the screen simply closes.
                            disconnectAndFinish()
                        }
                        else->{
                            LogUtil.e("PURCHASE STATE != Purchase.PurchaseState.PURCHASED | PENDING ")
                        }
                    }
                }
            }
        }

        // Each new server response triggers a fresh Play product query for its ids.
        viewModel.resInAppProduct.observe(this){ response ->
            queryProductDetails(response)
        }

        viewModel.productDetailConsumeList.observe(this){ productDetailList ->
            LogUtil.e("## productDetailList ##")
            // Play details are merged with the latest server response. If that response or its
            // coinData is null, nothing is bound.
            viewModel.resInAppProduct.value?.apply {
                coinData?.let{
                    bindProductList(productDetailList, it)
                }
            }
        }

        viewModel.resPaymentTry.observe(this){ inAppInfo ->
            LogUtil.e("## 결제 시작 Event Tracker...")
            inAppInfo as ResInAppInfo.InAppConsumableInfo

            try {
                val currencyCode: String = inAppInfo.currencyCode
                // Play prices are in micros, so 1,990,000 micros becomes 1.99.
                val price: Double = inAppInfo.priceAmountMicros / 1000000.0

                // These values are kept so logPurchaseEvents can later report the price and
                // currency shown at checkout, after the purchase callback arrives.
                appPref.selectedCurrencyCode = currencyCode
                appPref.selectedPrice = price

                LogUtil.e("paymentTry :: selectedCurrencyCode :: $currencyCode | selectedPrice :: $price | inAppInfo.priceAmountMicros :: ${inAppInfo.priceAmountMicros}")
                // This is a readable text summary for the event, not valid JSON, since keys and
                // values are not quoted.
                val params: String =
                    "{" +
                            "user_idx: " + appPref.userIdx +
                            ", price: " + price +
                            ", orderNum: " + appPref.orderNum + "}"

                val bundle = Bundle()
                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, params)
                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, inAppInfo.productId)
                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "coin")
                bundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1)
                bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
                LogUtil.e("Facebook Event :: paymentTry :: params :: $bundle")
                // The Facebook checkout event carries the price as its value and the bundle as its
                // parameters.
                analyticsEventLogger.logFacebookEvent(
                    AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
                    price,
                    bundle
                )

                val bundleGA = Bundle()
                bundleGA.putString("Language", mContext.getString(R.string.extra_url))
                bundleGA.putString("UserIdx", appPref.userIdx)
                bundleGA.putString("ProductId", inAppInfo.productId)
                bundleGA.putString("Price", inAppInfo.price)
                bundleGA.putString("OrderNum", appPref.orderNum)

                analyticsEventLogger.setFirebaseAnalyticsEvent(
                    "InAppPurchase_BeginCheckout",
                    bundleGA
                )

            } catch (e: Exception) {
                LogUtil.e("## resPaymentTry :: Event Tracker ERR :: ${e.message}")
            }
        }

        // A purchase the server did not complete is restored instead.
        viewModel.resRestore.observe(this) { viewModel.requestRestore(apiService, it) }

        viewModel.resPaymentComplete.observe(this){ response ->
            /* clear order num */
            appPref.orderNum = ""

            try {
                /* Analytics tracking InAppPurchase_CompletedToServer */
                val bundle = Bundle()
                bundle.putString("Language", mContext.getString(R.string.extra_url))
                bundle.putString("UserIdx", appPref.userIdx)
                // The product id comes from the server's completion response, not from the Play
                // purchase.
                bundle.putString("ProductId", response.productId)

                analyticsEventLogger.setFirebaseAnalyticsEvent(
                    "InAppPurchase_CompletedToServer",
                    bundle
                )
            }catch (e: Exception){
                LogUtil.e("## ERR :: ${e.message}")
            }

            LogUtil.d("requestComplete :: redirect url :: ${response.redirectLink}")

            /* pass redirect_url back as the result */
            val resultIntent = Intent()
            resultIntent.putExtra("redirect_url",  response.redirectLink)
            // The caller receives RESULT_OK with the server's redirect link in "redirect_url".
            setResult(Activity.RESULT_OK, resultIntent)

            disconnectAndFinish()
        }

        viewModel.purchaseErrorBillingResultLiveData.observe(this){ billingResult ->
            LogUtil.e("## purchaseErrorBillingResultLiveData :: message :: ${billingResult.responseCode}")

            // Play's debug message is shown when it has text. Otherwise a generic list-error
            // message is used.
            var errorMsg  = billingResult.debugMessage
            if(errorMsg.isEmpty()){
                errorMsg = mContext.getString(R.string.msg_error_inapp_list)
            }

            val okBtnTitle = mContext.getString(R.string.btn_ok)
            // Pressing OK on the error dialog closes the whole screen.
            makeMessageDialog(errorMsg, okBtnTitle, null, listener = object: BaseActivity.IListenerDialog {
                override fun onCancel() {}
                override fun onClickOk() {
                    LogUtil.e("## purchaseErrorBillingResultLiveData :: onClick OK ! ")
                    disconnectAndFinish()
                }
                override fun onClickCancel() {}
            }).show()
        }

        viewModel.dialogMsg.observe(this){  msg ->
            LogUtil.e("## Dialog Msg :: $msg")

            val okBtnTitle = mContext.getString(R.string.btn_ok)
            makeMessageDialog(msg, okBtnTitle, null, listener = object: BaseActivity.IListenerDialog {
                override fun onCancel() {}
                override fun onClickOk() {
                    LogUtil.e("## dialogMsg :: onClick OK !")
                    disconnectAndFinish()
                }
                override fun onClickCancel() {}

            }).show()
        }

        viewModel.networkError.observe(this) {netWorkError ->
            if(netWorkError){
                val msg = mContext.getString(R.string.msg_error_server)
                val okBtnTitle = mContext.getString(R.string.btn_ok)
                makeMessageDialog(msg, okBtnTitle, null, listener = object: BaseActivity.IListenerDialog {
                    override fun onCancel() {}
                    override fun onClickOk() {
                        LogUtil.e("## networkError :: onClick OK! ")
                        disconnectAndFinish()
                    }
                    override fun onClickCancel() {}
                }).show()
            }
        }
    }

    /**
     * The price and currency come from the values stored at checkout start, not from the purchase
     * JSON, which carries no price. Facebook receives both as a BigDecimal and a Currency. Adjust
     * receives the raw stored code and is called only when an order id exists.
     */
    private fun logPurchaseEvents(purchaseSub: PurchaseSub){
        val selectedCurrencyCode: String? = appPref.selectedCurrencyCode
        val selectedPrice: Double = appPref.selectedPrice
        LogUtil.e("==== selectedPrice :: $selectedPrice | selectedCurrencyCode :: $selectedCurrencyCode")


        val params: String =
            "{user_idx:" + appPref.userIdx +
                    ", purchaseTime: " + purchaseSub.purchaseTime +
                    ", purchaseToken: " + purchaseSub.purchaseToken +
                    ", price: " + selectedPrice + "}"

        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, params)
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, purchaseSub.productId)
        bundle.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, purchaseSub.orderId)


        // Building the BigDecimal from the double's string keeps the decimal value. For example,
        // 1.99 becomes exactly 1.99 instead of the binary expansion that BigDecimal(double) would
        // give.
        val priceBigDecimal =  BigDecimal(selectedPrice.toString())
        // An empty or unknown currency code falls back to the default locale's currency.
        // Currency.getInstance throws for codes it does not recognise, and that exception is
        // caught here.
        val currencyCode: Currency = if(selectedCurrencyCode.isNullOrEmpty()){
            Currency.getInstance(Locale.getDefault())
        }else{
            try {
                Currency.getInstance(selectedCurrencyCode)
            }catch (e: Exception){
                Currency.getInstance(Locale.getDefault())
            }
        }

        /* crashlytics set currency code */
        FirebaseCrashlytics.getInstance().setCustomKey("currencyCode",  currencyCode.toString())

        LogUtil.e("## logToEventTracker :: priceBigDecimal :: $priceBigDecimal | currencyCode :: $currencyCode | params :: $bundle")

        analyticsEventLogger.logFacebookPurchase(priceBigDecimal, currencyCode, bundle)

        // The Adjust call is skipped when the purchase JSON had no order id.
        purchaseSub.orderId?.let{
            analyticsEventLogger.logPurchaseForAdjust(selectedPrice, selectedCurrencyCode, it)
        }

    }

    /**
     * Only server items that Play returned with a one-time offer are shown, in the server's order.
     * For example, three server ids with details for two of them give two rows. A null productList
     * binds nothing and keeps the previous adapter.
     */
    private fun bindProductList(productList: List<ProductDetails>?, consumeInfoList: ArrayList<ResInAppInfo.InAppConsumableInfo>){
        LogUtil.e("## makeList :: productList :: ${productList?.size.toString()} | consumeInfoList :: ${consumeInfoList.size}")

        val newInappList = ArrayList<ResInAppInfo.InAppConsumableInfo>()
        productList?.let{

            val productDetailMap = HashMap<String, ProductDetails>()
            val oldInAppInfoMap = HashMap<String, ResInAppInfo.InAppConsumableInfo>()

            for (productDetails in productList) {
                // Details are keyed by product id. The same map is later used by the tap handler
                // to find the ProductDetails to buy.
                productDetailMap[productDetails.productId] = productDetails
            }

            /* update InAppInfo value */
            for (oldInAppInfo in consumeInfoList) {
                val productDetails = productDetailMap[oldInAppInfo.productId]
                if (productDetails != null) {
                    val purchaseInfo: ProductDetails.OneTimePurchaseOfferDetails? = productDetails.oneTimePurchaseOfferDetails

                    if (purchaseInfo != null) {
                        // The server objects are updated in place, so resInAppProduct keeps Play's
                        // formatted price, currency and micros. The checkout tracker reads
                        // priceAmountMicros from these objects.
                        oldInAppInfo.price = purchaseInfo.formattedPrice
                        oldInAppInfo.currencyCode = purchaseInfo.priceCurrencyCode
                        oldInAppInfo.priceAmountMicros = purchaseInfo.priceAmountMicros.toDouble()

                        oldInAppInfoMap[oldInAppInfo.productId] = oldInAppInfo
                        newInappList.add(oldInAppInfo)
                    }
                }
            }

            // A new adapter is built on each productDetailList emission, replacing the previous
            // list.
            // Tapping a pack selects it in the view model, and the selection starts its purchase.
            val firstList = binding.recyclerviewConsume.adapter == null
            binding.recyclerviewConsume.adapter = CoinConsumableAdapter(viewModel).apply { submitList(newInappList) }
            val clickPurchase = object: IListenerClickPurchase {
                override fun onClickedPurchase(inAppInfo: ResInAppInfo.InAppConsumableInfo) {
                    LogUtil.e("## onClickedPurchase ::  productId :: ${inAppInfo.productId}")
                    /* Ignore input while having a pending purchase */
                    if ((viewModel.state.value == PurchaseViewModel.BillingState.STATE_PENDING)){
                        return
                    }

                    // If Play had no details for the tapped id, no try request is sent, but the
                    // AddToCart event below is still logged.
                    productDetailMap[inAppInfo.productId]?.let{
                        viewModel.requestTryToServer(apiService, this@PurchaseConsumeActivity, inAppInfo, it)
                    }

                    /* Analytics tracking InAppPurchase_AddToCart */
                    val bundle = Bundle()
                    bundle.putString("Language", mContext.getString(R.string.extra_url))
                    bundle.putString("UserIdx", appPref.userIdx)
                    bundle.putString("ProductId", inAppInfo.productId)
                    bundle.putString("Price", inAppInfo.price)

                    analyticsEventLogger.setFirebaseAnalyticsEvent(
                        "InAppPurchase_AddToCart",
                        bundle
                    )
                }
            }
            // Observed once: a list rebuilt later must not hand the last tap to a new observer.
            // Taps are then compared with a selection that stays empty, so tapping the same pack
            // again (after a cancelled checkout) starts its purchase again.
            if (firstList) {
                viewModel.selectedProductConsumable.observe(this) { clickPurchase.onClickedPurchase(it) }
                viewModel.setSelectedProductConsumable(MutableLiveData())
            }
        }
    }


    /**
     * Every exit path goes through here: close, back, pending purchase, completion and each error
     * dialog. The billing client is therefore disconnected before the activity finishes.
     */
    fun disconnectAndFinish(){
        viewModel.disconnectBillingClient()
        finish()
    }

    /**
     * Back is routed through disconnectAndFinish and does not call the default back handling.
     */
    override fun onBackPressed() {
        disconnectAndFinish()
    }
}
