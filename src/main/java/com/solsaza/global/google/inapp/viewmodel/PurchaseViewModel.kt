/*
 * Runs in-app purchases through Google Play Billing and the app's server, and publishes each
 * outcome as LiveData for the purchase screen. createBillingClient stores the ApiService and
 * builds the client around purchasesUpdatedListener. connectToPlayBillingService connects with
 * this view model as listener, and a successful setup reconciles owned subscriptions through
 * queryPurchases, while failures retry with a growing delay. requestTryToServer saves a fresh
 * order number in AppPreferences before the server "try" call, and requestBillingFlow and
 * queryPurchases both read that number back. Play purchase results reach purchasesUpdatedListener,
 * which updates stateLive, the error and purchase LiveData, and the saved currency and price.
 */
package com.solsaza.global.google.inapp.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.google.gson.Gson
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.inapp.billing.PurchaseSub
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.network.vo.PurchaseHistory
import com.solsaza.global.google.network.vo.ResBase
import com.solsaza.global.google.network.vo.ResInAppInfo
import com.solsaza.global.google.network.vo.ResPayment
import com.solsaza.global.google.network.vo.ResPaymentRestore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * AppPreferences is the only injected dependency. The view model is also the
 * BillingClientStateListener handed to startConnection, so onBillingSetupFinished and
 * onBillingServiceDisconnected run for the first attempt and for every retry.
 */
@HiltViewModel
class PurchaseViewModel @Inject constructor (
    val appPref: AppPreferences,

) : ViewModel(), BillingClientStateListener {


    /**
     * requestTryToServer switches to STATE_PENDING when a purchase attempt goes to the server. The
     * purchases listener switches back to STATE_READY on a cancel or any non-OK code; its OK
     * branch leaves the state as it is.
     */
    enum class BillingState {
        STATE_PENDING,
        STATE_READY,
    }

    /**
     * setBillingTab maps VIP to the subscription product type and COIN to the one-time product
     * type, writing the result into inAppTypeLive.
     */
    enum class BillingTab {
        COIN,
        VIP,
    }

    /**
     * Both lateinit fields are set only in createBillingClient. Connecting, querying, consuming or
     * launching a flow before that call throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * queryPurchases uses this stored instance, while the public request methods use the
     * ApiService passed to them.
     */
    lateinit var apiService:ApiService

    private val inAppTypeLive: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    private val clientIsReadyLive: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Starts at VIP, but inAppTypeLive stays unset until setBillingTab or setNavState runs.
     */
    private val billingTabLive: MutableLiveData<BillingTab> = MutableLiveData(BillingTab.VIP)

    private val navTypeBothLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private val visibleTooltipIconLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val stateLive: MutableLiveData<BillingState> = MutableLiveData(BillingState.STATE_READY)

    /**
     * Set from the purchases listener on OK, and only when Play passes a non-null list.
     */
    val purchaseUpdateLive: MutableLiveData<List<Purchase>> by lazy {
        MutableLiveData()
    }

    /**
     * Filled by a failed queryPurchases and by any purchases-listener code other than OK and
     * USER_CANCELED.
     */
    val purchaseErrorLive: MutableLiveData<BillingResult> by lazy {
        MutableLiveData()
    }

    val productDetailListLive: MutableLiveData<List<ProductDetails>> by lazy {
        MutableLiveData()
    }

    val productDetailConsumeListLive: MutableLiveData<List<ProductDetails>> by lazy {
        MutableLiveData()
    }

    private val mapOfSubsProductDetailLive: MutableLiveData<HashMap<String, ProductDetails>> by lazy {
        MutableLiveData()
    }

    private val mapOfConsumableProductDetailLive :MutableLiveData<HashMap<String, ProductDetails>> by lazy {
        MutableLiveData()
    }

    private val mapOfInAppSubDescLive: MutableLiveData<HashMap<String, ResInAppInfo.InAppInfo>> by lazy {
        MutableLiveData()
    }

    private val mapOfInAppConsumableDescLive: MutableLiveData<HashMap<String, ResInAppInfo.InAppConsumableInfo>> by lazy {
        MutableLiveData()
    }

    private val consumeDataLive: MutableLiveData<Purchase> by lazy {
        MutableLiveData<Purchase>()
    }

    val resInAppProductLive: MutableLiveData<ResInAppInfo> by lazy {
        MutableLiveData<ResInAppInfo>()
    }

    val resPaymentTryLive: MutableLiveData<ResInAppInfo.CommonInAppInfo> by lazy {
        MutableLiveData<ResInAppInfo.CommonInAppInfo>()
    }

    val resPaymentCompleteLive: MutableLiveData<ResPayment> by lazy {
        MutableLiveData<ResPayment>()
    }

    val resRestoreLive: MutableLiveData<PurchaseSub> by lazy {
        MutableLiveData<PurchaseSub>()
    }

    /**
     * requestRestore posts here only when the server's resultCode is "0000"; a failure or any
     * other code leaves it unchanged.
     */
    private val restoreCompletedLive: MutableLiveData<ResPaymentRestore> by lazy {
        MutableLiveData<ResPaymentRestore>()
    }

    /**
     * queryPurchaseHistory writes "0000" when the server accepts the uploaded history, and "1000"
     * for every other outcome.
     */
    val purchaseHistoryResultLive: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    val dialogMsgLive: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    //Network Error :: Need to show server popup
    val networkErrorLive: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The setSelectedProduct overloads write every accepted selection into these two holders.
     */
    private val selectedProductLive: MutableLiveData<ResInAppInfo.InAppInfo> by lazy {
        MutableLiveData<ResInAppInfo.InAppInfo>()
    }

    private val selectedProductConsumableLive: MutableLiveData<ResInAppInfo.InAppConsumableInfo> by lazy {
        MutableLiveData<ResInAppInfo.InAppConsumableInfo>()
    }

    // Exposed selection; can be replaced from outside, updates go through the lazy MutableLiveData above.
    private var currentSelectedProduct: LiveData<ResInAppInfo.InAppInfo> = selectedProductLive

    /**
     * setSelectedProductConsumable can swap this for another LiveData.
     * setSelectedProduct(InAppConsumableInfo) then compares against that LiveData's value but
     * still writes to selectedProductConsumableLive.
     */
    private var currentSelectedProductConsumable: LiveData<ResInAppInfo.InAppConsumableInfo> = selectedProductConsumableLive



    //region query
    private fun queryPurchases() {
        // Checks only subscriptions. onBillingSetupFinished calls it once the client reports OK.
        viewModelScope.launch {
            val queryPurchases: QueryPurchasesParams = QueryPurchasesParams.newBuilder().apply {
                setProductType(BillingClient.ProductType.SUBS)
            }.build()
            billingClient.queryPurchasesAsync(queryPurchases) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
                val responseCode: Int = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    LogUtil.e("queryPurchases :: SUCCESS :: purchase size :: ${purchases.size}")
                    for (purchase: Purchase in purchases) {
                        LogUtil.w("## purchase :: ${purchase.originalJson}")
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                LogUtil.w("## PurchaseState.PURCHASED :: ")
                                // Parses Play's purchase JSON into PurchaseSub and stamps it with
                                // the saved order number and user indexes, so both server
                                // endpoints below receive them.
                                val purchaseSub: PurchaseSub = Gson().fromJson(purchase.originalJson, PurchaseSub::class.java).apply {
                                    orderNum = appPref.orderNum
                                    userIdx = appPref.userIdx
                                    webUserIdx = appPref.webUserIdx

                                }
                                LogUtil.e("### orderNum :: ${appPref.orderNum}")

                                // A missing or empty saved order number sends the purchase to the
                                // restore endpoint, whatever its product.
                                if (appPref.orderNum.isNullOrEmpty()) {
                                    LogUtil.w("## PurchaseState.PURCHASED :: OrderNum is NULL ")
                                    requestRestore(apiService, purchaseSub)
                                } else {
                                    // If the order number is present but productId is null or
                                    // empty, nothing is sent.
                                    if (!purchaseSub.productId.isNullOrEmpty()) {
                                        // Takes the text before the first underscore, so
                                        // "pt_vip_1" gives "pt".
                                        val productType: String = purchaseSub.productId!!.substring(0, purchaseSub.productId!!.indexOf("_"))

                                        // Folds server language codes so they can match that
                                        // prefix. For example, serverLanguage "br" becomes "pt":
                                        // with "pt_vip_1" the purchase is completed, while with
                                        // "es_vip_1" it is restored instead.
                                        val mCheckServerType = when (appPref.serverLanguage) {
                                            "sc", "tc" -> "zh"
                                            "br" -> "pt"
                                            "mx" -> "es"
                                            else -> appPref.serverLanguage
                                        }

                                        LogUtil.i("queryPurchases :: mCheckServerType :: $mCheckServerType / productType :: $productType")
                                        if (mCheckServerType == productType) {
                                            requestCompletedToServer(apiService, purchaseSub, purchase)
                                        } else {
                                            LogUtil.w("## PurchaseState.PURCHASED :: mCheckServerType != productType")
                                            requestRestore(apiService, purchaseSub)
                                        }
                                    }
                                }
                            }
                            // Pending and other states are only logged, so they reach neither
                            // endpoint.
                            Purchase.PurchaseState.PENDING -> {
                                LogUtil.w("## PurchaseState.PURCHASED :: ")
                            }

                            else -> {
                                LogUtil.w("## PurchaseState.PURCHASED :: ")
                            }
                        }
                    }
                } else {
                    LogUtil.e("queryPurchase :: NOT SUCCESS :: responseCode :: ${billingResult.responseCode} | debugMessage :: ${billingResult.debugMessage}")
                    purchaseErrorLive.setValue(billingResult)
                }
            }
        }
    }

    /**
     * Delegates to the two-argument function of the same name, passing this view model. The call
     * has two arguments, so it does not resolve back to this one-argument overload.
     */
    fun requestInAppDesc(apiService:ApiService) {
        LogUtil.e("## requestInAppDesc ")
        requestInAppDesc(apiService, this)
    }

    fun requestRestore(apiService:ApiService, purchaseSub: PurchaseSub) {
        LogUtil.e("## requestRestore :: purchaseSub :: orderId :: ${purchaseSub.orderId}, productId :: ${purchaseSub.productId}")
        // The arguments come from purchaseSub, so the user indexes are the ones stamped in
        // queryPurchases. When the service returns a null call, nothing is sent and no LiveData
        // changes.
        val call: Call<ResPaymentRestore>? = apiService.requestRestore(purchaseSub.userIdx, purchaseSub.webUserIdx, "5", purchaseSub.productId, purchaseSub.orderId, purchaseSub.purchaseToken)
        call?.enqueue(object : Callback<ResPaymentRestore> {
            override fun onResponse(call: Call<ResPaymentRestore>, response: Response<ResPaymentRestore>) {
                LogUtil.e("## requestRestore :: onResponse")
                // A null body compares unequal to "0000", so only a successful restore is
                // published.
                if (response.body()?.resultCode == "0000") {
                    restoreCompletedLive.setValue(response.body())
                }
            }

            override fun onFailure(call: Call<ResPaymentRestore>, t: Throwable) {
                LogUtil.e("## requestRestore :: onFailure :: ${t.message}")
            }
        })
    }


    /**
     * Uses the suspending consumePurchase extension, which is why the call runs inside
     * viewModelScope. The response code and message are only logged.
     */
    fun consumePurchase(purchase: Purchase) {
        LogUtil.e("## consumePurchase :: purchase :: $purchase")
        viewModelScope.launch {
            val consumeParams: ConsumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val consumeResult: ConsumeResult = billingClient.consumePurchase(consumeParams)
            val responseCode = consumeResult.billingResult.responseCode
            val debugMessage = consumeResult.billingResult.debugMessage

            LogUtil.e("onConsumeResponse :: responseCode :: $responseCode | debugMessage :: $debugMessage")
        }
    }
    //endregion

    //region purchase
    fun requestBillingFlow(activity: Activity, productDetails: ProductDetails, offerToken: String? = "",userIdx:String) { // Results in Google Play protocol that enables the user to purchase the SKU.
        // A subscription without any offer details stops here without opening Play. One-time
        // products pass this check regardless.
        if (productDetails.productType == BillingClient.ProductType.SUBS && productDetails.subscriptionOfferDetails?.firstOrNull() == null) {
            LogUtil.e("Billing Subscription offerToken is missing!")
            return
        }

        LogUtil.e("requestBillingFlow :: productDetails :: $productDetails")
        val paramList: List<BillingFlowParams.ProductDetailsParams> = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                setProductDetails(productDetails) // retrieve a value for "productDetails" by calling queryProductDetailsAsync()

                // Both the default "" and null skip setOfferToken, so a subscription gets an offer
                // only when a non-empty token is passed in.
                if (offerToken.isNullOrEmpty()) {
                    LogUtil.e("## requestBillingFlow :: INAPP ##")

                    // For One Time Product : Null for one-time product
                } else {
                    LogUtil.e("## requestBillingFlow :: SUBS ##")

                    setOfferToken(offerToken) // For products.subscription  : To get an offer token, call ProductDetails.getSubscriptionOfferDetails().
                }
            }.build()
        )


        val billingParams: BillingFlowParams = BillingFlowParams.newBuilder().apply {
            setProductDetailsParamsList(paramList)
            // The account id carries the userIdx passed in, and the profile id carries the order
            // number saved by requestTryToServer; a null order number becomes an empty string.
            setObfuscatedAccountId(userIdx)
            setObfuscatedProfileId(appPref.orderNum ?: "")
        }.build()
        // Only the launch result is logged. A failed launch does not reset stateLive or post to
        // purchaseErrorLive.
        viewModelScope.launch {
            val billingResult: BillingResult = billingClient.launchBillingFlow(activity, billingParams)  // Open the billing dialog. Purchase results are returned asynchronously to the PurchasesUpdatedListener, which is configured via the BillingClient.Builder in createBillingClient().
            val responseCode: Int = billingResult.responseCode
            val debugMessage: String = billingResult.debugMessage
            LogUtil.e("requestBillingFlow :: responseCode $responseCode | debugMessage :: $debugMessage")
        }
    }

    /**
     * Starts a purchase on the server side. It marks the state pending, derives a new order number
     * from userIdx, sends the "try" request, and hands the response to TryToServerCallback
     * together with the activity, product details and info.
     */
    fun requestTryToServer(apiService:ApiService,activity: Activity, commonInAppInfo: ResInAppInfo.CommonInAppInfo, productDetail: ProductDetails) {
        LogUtil.e("## requestTryToServer :: inAppInfo's productId :: ${commonInAppInfo.productId} | productDetail's productId :: ${productDetail.productId} ")
        stateLive.setValue(BillingState.STATE_PENDING) // The backgrounds process stops until the server production finishes.
        viewModelScope.launch {
            // Without a saved userIdx, no order number is generated and no request is sent.
            if (appPref.userIdx.isNullOrEmpty()) {
                LogUtil.e("### appPref.userIdx :: ${appPref.userIdx}")
            } else {
                val orderNum: String = Util.generateOrderNum(appPref.userIdx!!)
                // Saving comes before the request because requestBillingFlow reads
                // appPref.orderNum for the profile id, and queryPurchases uses it to choose
                // completion over restore.
                appPref.orderNum = orderNum  // Save the OrderNumber + UserIdx.
                apiService.requestPayment("try", appPref.userIdx, appPref.webUserIdx, "5", productDetail.productId, orderNum, null, null)
                    ?.enqueue(TryToServerCallback(this@PurchaseViewModel, activity, productDetail, commonInAppInfo))
            }
        }
    }

    /**
     * Purchases that are already acknowledged are skipped. For the rest, the callback only logs
     * the response.
     */
    fun acknowledgePurchase(data:Purchase) {
        LogUtil.e("## acknowledgePurchase :: orderId :: ${data.orderId}")
        LogUtil.e("## acknowledgePurchase :: isAcknowledged :: ${data.isAcknowledged}")
        if(!data.isAcknowledged){
            val acknowledgeParams: AcknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().apply {
                setPurchaseToken(data.purchaseToken)
            }.build()
            viewModelScope.launch {
                billingClient.acknowledgePurchase(acknowledgeParams) { billingResult: BillingResult ->
                    val responseCode = billingResult.responseCode
                    val message = billingResult.debugMessage
                    LogUtil.e("onAcknowledgePurchase :: billingResult :: $responseCode | message :: $message")
                }
            }
        }
    }

    /**
     * With purchase null only the server is notified; nothing is acknowledged.
     */
    fun requestCompletedToServer(apiService:ApiService, purchaseSub: PurchaseSub, purchase: Purchase? = null) {
        // Forwards to the four-argument overload, with the first two arguments swapped and this
        // view model added.
        LogUtil.e("## requestCompletedToServer :: purchaseSub orderId :: ${purchaseSub.orderId}")
        requestCompletedToServer(purchaseSub, apiService, this, purchase)
    }
    //endregion

    //region Google Billing Information
    fun queryPurchaseHistory(apiService:ApiService) {
        // Uploads the subscription purchase history to the server as one record per product key,
        // and reports the outcome through purchaseHistoryResultLive.
        viewModelScope.launch {
            val queryPurchaseHistoryParams: QueryPurchaseHistoryParams =
                QueryPurchaseHistoryParams.newBuilder().apply {
                    setProductType(BillingClient.ProductType.SUBS)
                }.build()

            billingClient.queryPurchaseHistoryAsync(queryPurchaseHistoryParams) { billingResult: BillingResult, purchaseHistoryList: MutableList<PurchaseHistoryRecord>? ->
                LogUtil.e("## queryPurchaseHistory ## ")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    LogUtil.e("######## purchaseHistoryList size :: " + purchaseHistoryList?.size.toString())
                    // A null or empty history reports "1000" without calling the server.
                    if (purchaseHistoryList.isNullOrEmpty()) {
                        LogUtil.e("## purchaseHistoryRecordList ## isEmpty  :: ")
                        purchaseHistoryResultLive.setValue("1000")
                    } else {
                        for (purchase: PurchaseHistoryRecord in purchaseHistoryList) {
                            LogUtil.e("######## purchase :: ${purchase.originalJson}")
                        } // Send them to server.

                        // For example, records for "ko_sub_1" and "ko_sub_2" both map to
                        // "productId:ko" and form one group. groupBy keeps Play's order, so
                        // value[0] is the first record of that key.
                        val groupPurchases: Map<String, List<PurchaseHistoryRecord>> = purchaseHistoryList.groupBy { buildProductKey(it) }
                        val bills = ArrayList<PurchaseHistory>()

                        for (purchase: Map.Entry<String, List<PurchaseHistoryRecord>> in groupPurchases) { // key :: product key, value :: records of that product
                            // Only the first record of each group is uploaded, and records that
                            // fail to parse are dropped. Each uploaded record carries the current
                            // userIdx.
                            val json: String = purchase.value[0].originalJson!!
                            val br: PurchaseHistory? = Util.jsonToObj(json, PurchaseHistory::class.java)
                            if (br != null) {
                                br.appUserIdx = appPref.userIdx
                                bills.add(br)
                            }
                        }

                        LogUtil.e("### bills :: ${bills}")
                        // If the service returns a null call, no request is made and
                        // purchaseHistoryResultLive keeps its previous value.
                        apiService.requestRestorePurchaseHistory(bills)?.enqueue(object : Callback<ResPaymentRestore> {
                            override fun onResponse(call: Call<ResPaymentRestore>, response: Response<ResPaymentRestore>) {
                                LogUtil.e("## onResponse ###")
                                if (response.body()?.resultCode == "0000") {
                                    purchaseHistoryResultLive.value = "0000"
                                } else {
                                    purchaseHistoryResultLive.value = "1000"
                                }
                            }

                            override fun onFailure(call: Call<ResPaymentRestore>, t: Throwable) {
                                LogUtil.e("## onFailure ##")
                                purchaseHistoryResultLive.setValue("1000")
                            }
                        })
                    }
                } else {
                    LogUtil.e("## NOT OK :: resultCode :: ${billingResult.responseCode} || msg :: ${billingResult.debugMessage}")
                    purchaseHistoryResultLive.setValue("1000")
                }
            }
        }
    }

    // Groups history records by the first two characters of their first product id.
    private fun buildProductKey(purchase: PurchaseHistoryRecord): String {
        // For example, "en_monthly" gives "productId:en".
        return "productId:" + purchase.products[0].substring(0, 2)
    }

    /**
     * Queries the given products as one request. The answer goes to a ProductDetailsCallback built
     * with this view model and productType, so that callback knows which kind was queried.
     */
    fun requestQueryProductDetails(productType: String, productIds: List<QueryProductDetailsParams.Product>) {
        LogUtil.d("## requestProductIds ::  productType :: $productType | productIds :: ${productIds.size}")

        val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                // to add a list of products to query
                .apply { setProductList(productIds) }
                .build()
        billingClient.queryProductDetailsAsync(params, ProductDetailsCallback(this, productType))
    }
    //endregion


    //region billinClient
    fun createBillingClient(builder: BillingClient.Builder, apiService:ApiService) { // set listener is essential>>>app crush
        // Must run before connectToPlayBillingService and before any query. Reading
        // purchasesUpdatedListener here creates the lazy listener on first use.
        this.apiService = apiService
        billingClient = builder.enablePendingPurchases().setListener(purchasesUpdatedListener).build()
    }

    /**
     * Because this view model is the listener, the outcome arrives in onBillingSetupFinished or
     * onBillingServiceDisconnected.
     */
    fun connectToPlayBillingService() {
        LogUtil.e("=== Billing Client Starting connection....")
        billingClient.startConnection(this)
    }

    fun disconnectBillingClient() {
        billingClient.endConnection()
    }

    /**
     * Delay for the next reconnect attempt. It starts at one second, and retryConnection doubles
     * it after each use.
     */
    private var retryDelayMillis: Long = 1000L

    private fun retryConnection() {
        LogUtil.e("## retryConnection")
        // The attempt is posted to the shared main-looper handler, so startConnection runs on the
        // main thread after the current delay.
        mainHandler.postDelayed({ billingClient.startConnection(this) }, retryDelayMillis)
        // Worked sequence: retries wait 1000, 2000, 4000 ms and so on. The tenth waits 512000 ms
        // and sets the delay to min(1024000, 900000) = 900000, so every later retry waits 15
        // minutes.
        retryDelayMillis = min(2 * retryDelayMillis, 15 * 60000L) // Maximum 15 minute
    }
    //endregion

    //region listener
    private val purchasesUpdatedListener: PurchasesUpdatedListener by lazy {
        // Play delivers every purchase-flow result here, because createBillingClient registers
        // this listener on the client.
        PurchasesUpdatedListener { billingResult, purchases ->
            LogUtil.d("## billingUpdateListener :: ${billingResult.responseCode} | purchase size :: ${purchases?.size.toString()}")

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    LogUtil.e("## OK ##")
                    // OK with a null purchase list changes nothing.
                    purchases?.let {
                        purchaseUpdateLive.setValue(it)
                    }
                }
                // A cancel resets the state and clears the saved currency and price, but posts no
                // error.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    LogUtil.e("## USER_CANCELED ##")
                    stateLive.setValue(BillingState.STATE_READY)
                    initializeSelectedCoin();
                }
                else -> {
                    // Any other code does the same reset and also publishes the BillingResult for
                    // the screen.
                    stateLive.setValue(BillingState.STATE_READY)
                    initializeSelectedCoin();
                    purchaseErrorLive.setValue(billingResult)
                }
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        LogUtil.e("== onBillingSetupFinished :: responseCode :: ${billingResult.responseCode} | debugMessage :: ${billingResult.debugMessage}")
        when (val resultCode: Int = billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                LogUtil.e("## Setup successful !! >>> Querying inventory")
                // viewModelScope runs on the main dispatcher, so setValue is called on the main
                // thread. The ready flag is set before queryPurchases starts.
                viewModelScope.launch {
                    clientIsReadyLive.setValue(true)
                    queryPurchases()
                }
            }
            // This code neither retries nor signals anything, so clientIsReady stays unset.
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> { // Player doesn't have the proper Google Play version or the proper Google Account.
            }
            else -> {                                                  // Check the list of other response codes.
                LogUtil.e("Setup NOT SUCCESS :: Retry!")
                // Every code other than OK and BILLING_UNAVAILABLE reconnects after the growing
                // delay.
                retryConnection()
            }
        }
    }

    /**
     * A dropped connection retries using the same shared delay as failed setups.
     */
    override fun onBillingServiceDisconnected() {
        LogUtil.e("=== onBillingServiceDisconnected...Retry !!!")
        retryConnection()
    }
    //endregion

    //region setter
    fun setMapOfProductDetail(hashMapDetail: HashMap<String, ProductDetails>) {
        // Stores the caller's map as given; the other map setters follow the same pattern.
        mapOfSubsProductDetailLive.setValue(hashMapDetail)
    }

    fun setMapOfInAppSubDesc(hashMapInAppSubDesc: HashMap<String, ResInAppInfo.InAppInfo>) {
        mapOfInAppSubDescLive.setValue(hashMapInAppSubDesc)
    }

    /**
     * Setting the tab also sets the matching product type, so billingTab and inAppType change
     * together.
     */
    fun setBillingTab(billingTab: BillingTab) {
        billingTabLive.setValue(billingTab)
        when (billingTab) {
            BillingTab.VIP -> inAppTypeLive.setValue(BillingClient.ProductType.SUBS)
            BillingTab.COIN -> inAppTypeLive.setValue(BillingClient.ProductType.INAPP)
        }
    }

    /**
     * An unrecognised navType changes nothing. For "both", navActive "recurring" selects VIP, and
     * any other value, including the default "" or null, selects COIN.
     */
    fun setNavState(navType: String, navActive: String? = "",lanCode:String) {
        when (navType) {
            "recurring" -> {
                visibleTooltipIconLive.setValue(true)
                navTypeBothLive.setValue(false)
                setBillingTab(BillingTab.VIP)
            }
            "coin" -> {
                visibleTooltipIconLive.setValue(true)
                navTypeBothLive.setValue(false)
                setBillingTab(BillingTab.COIN)
            }
            "both" -> {
                visibleTooltipIconLive.setValue(true)
                navTypeBothLive.setValue(true)
                if (navActive == "recurring") {
                    setBillingTab(BillingTab.VIP)
                } else {
                    setBillingTab(BillingTab.COIN)
                }
            }
        }
    }

    fun setMapOfConsumableProductDetail(hashMapConsumable: HashMap<String, ProductDetails>) {
        mapOfConsumableProductDetailLive.setValue(hashMapConsumable)
    }

    fun setMapOfConsumableInAppDesc(hashMapInAppConsumable: HashMap<String, ResInAppInfo.InAppConsumableInfo>) {
        mapOfInAppConsumableDescLive.setValue(hashMapInAppConsumable)
    }

    /**
     * Later reads of selectedProduct return the new LiveData, while observers already attached to
     * the old one stay on it.
     */
    fun setSelectedProduct(selection: LiveData<ResInAppInfo.InAppInfo>) {
        this.currentSelectedProduct = selection
    }

    fun setSelectedProductConsumable(selection: LiveData<ResInAppInfo.InAppConsumableInfo>) {
        this.currentSelectedProductConsumable = selection
    }

    /**
     * Choosing the product that is already selected does nothing. Otherwise each entry in
     * resInAppProductLive's data gets isSelect set to whether its productId matches. For example,
     * with entries "a" and "b", picking "b" leaves a false and b true.
     */
    fun setSelectedProduct(selectedItem: ResInAppInfo.InAppInfo) {
        LogUtil.e("## setSelectedProduct :: selectedItem :: ${selectedItem.productId}")
        LogUtil.e("## setSelectedProduct :: selectedProduct  :: ${currentSelectedProduct.value?.productId}")
        if (currentSelectedProduct.value?.productId == selectedItem.productId) {
            LogUtil.e("### Same as selectedItem")
            return
        }
        resInAppProductLive.value?.data?.let { data ->
            for (info in data) {
                info.isSelect = info.productId == selectedItem.productId
            }
        }
        selectedProductLive.setValue(selectedItem)
    }

    /**
     * Same steps for one-time products, marking entries in coinData and posting to
     * selectedProductConsumableLive.
     */
    fun setSelectedProduct(selectedItem: ResInAppInfo.InAppConsumableInfo) {
        LogUtil.e("## setSelectedProduct :: selected NOW :: ${selectedItem.productId} | ALREADY :: ${currentSelectedProductConsumable.value?.productId}")
        if (currentSelectedProductConsumable.value?.productId == selectedItem.productId) {
            LogUtil.e("### Same as selectedItem")
            return
        }
        resInAppProductLive.value?.coinData?.let { coinData ->
            for (info in coinData) {
                info.isSelect = info.productId == selectedItem.productId
            }
        }
        selectedProductConsumableLive.setValue(selectedItem)
    }
    //endregion


    //region get liveData
    val billingTab: LiveData<BillingTab> get() = billingTabLive

    val clientIsReady: LiveData<Boolean> get() = clientIsReadyLive

    val consumeData: LiveData<Purchase> get() = consumeDataLive

    val dialogMsg: LiveData<String> get() = dialogMsgLive

    private val inAppType: LiveData<String> get() = inAppTypeLive

    val mapOfConsumableProductDetail: LiveData<HashMap<String, ProductDetails>> get() = mapOfConsumableProductDetailLive

    val mapOfInAppConsumableDesc: LiveData<HashMap<String, ResInAppInfo.InAppConsumableInfo>> get() = mapOfInAppConsumableDescLive

    val mapOfInAppSubDesc: LiveData<HashMap<String, ResInAppInfo.InAppInfo>> get() = mapOfInAppSubDescLive

    val mapOfSubsProductDetail: LiveData<HashMap<String, ProductDetails>> get() = mapOfSubsProductDetailLive

    val navTypeBoth: LiveData<Boolean> get() = navTypeBothLive

    val networkError: LiveData<Boolean> get() = networkErrorLive

    val productDetailConsumeList: LiveData<List<ProductDetails>> get() = productDetailConsumeListLive

    val productDetailList: LiveData<List<ProductDetails>> get() = productDetailListLive

    val purchaseErrorBillingResultLiveData: LiveData<BillingResult> get() = purchaseErrorLive

    val purchaseHistoryResult: LiveData<String> get() = purchaseHistoryResultLive

    val purchaseUpdateLiveData: LiveData<List<Purchase>> get() = purchaseUpdateLive

    val resInAppProduct: LiveData<ResInAppInfo> get() = resInAppProductLive

    val resPaymentComplete: LiveData<ResPayment> get() = resPaymentCompleteLive

    val resPaymentTry: LiveData<ResInAppInfo.CommonInAppInfo> get() = resPaymentTryLive

    val resRestore: LiveData<PurchaseSub> get() = resRestoreLive

    val restoreCompleted: LiveData<ResPaymentRestore> get() = restoreCompletedLive

    val selectedProduct: LiveData<ResInAppInfo.InAppInfo> get() = currentSelectedProduct

    val selectedProductConsumable: LiveData<ResInAppInfo.InAppConsumableInfo> get() = currentSelectedProductConsumable

    val state: LiveData<BillingState> get() = stateLive

    val visibleTooltipIcon: LiveData<Boolean> get() = visibleTooltipIconLive
    //endregion


    companion object {
        /**
         * A single handler bound to the main looper, shared by all instances, so retryConnection's
         * posts run on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
    /**
     * Clears the saved currency code to "" and the price to 0.0 in preferences. The purchases
     * listener calls this after a cancel or any error code.
     */
    fun initializeSelectedCoin() {
        LogUtil.w("===== initializeSelectedCoin =====")
        appPref.selectedCurrencyCode =""
        appPref.selectedPrice = 0.0
    }
    
}
