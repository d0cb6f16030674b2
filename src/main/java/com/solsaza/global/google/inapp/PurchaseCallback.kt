/*
 * Handles two kinds of billing data, chosen by kind. With kind 0 it walks a list of Play purchases
 * and, for purchased items, reports them to the server through the activity's view model, with the
 * handling depending on the current billing tab. With any other kind it turns a server product
 * list into Play product-detail queries and preselects one plan. The same object can be passed as
 * a plain function or registered as a LiveData observer, since onChanged only forwards to invoke.
 * Preferences, the view model, the API service and the lifecycle scope all come from the activity.
 * The detail queries and the coin consume run as coroutines launched on that scope and are not
 * awaited.
 */
package com.solsaza.global.google.inapp

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.gson.Gson
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.inapp.billing.PurchaseSub
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.vo.ResInAppInfo
import kotlinx.coroutines.launch

class PurchaseCallback(
    val activity: PurchaseActivity,
    val kind: Int
) : (Any) -> Unit, Observer<Any> {
    override fun onChanged(value: Any) = invoke(value)

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so with kind 0 the value must be a List of Purchase;
                // anything else fails here or when the loop reads an element.
                val purchaseList = value as List<Purchase>

                LogUtil.e("## SUCCESS purchasesUpdateLiveData ### :: purchase size :: ${purchaseList.size}")

                if (!purchaseList.isNullOrEmpty()) {
                    for (purchase in purchaseList) {
                        LogUtil.e("## purchases :: ${purchase.originalJson}")
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                // Tabs are compared by enum name; when the tab value is null
                                // neither branch runs and the purchase is only logged.
                                if (activity.viewModel.billingTab.value?.name == PurchaseViewModel.BillingTab.VIP.name) {
                                    // Subscriptions that are already acknowledged are skipped
                                    // entirely here.
                                    if (!purchase.isAcknowledged) {
                                        // Gson fills the Play fields from originalJson by their
                                        // serialized names; the order number and the two user
                                        // fields are then set from preferences.
                                        val subs = Gson().fromJson(
                                            purchase.originalJson,
                                            PurchaseSub::class.java
                                        )
                                        subs.orderNum = activity.appPref.orderNum
                                        subs.userIdx = activity.appPref.userIdx
                                        subs.webUserIdx = activity.appPref.webUserIdx

                                        // subscription validation
                                        LogUtil.e("### orderNum :: ${activity.appPref.orderNum}")
                                        if (!activity.appPref.orderNum.isNullOrEmpty()) {
                                            if (subs.productId != null && subs.productId!!.isNotEmpty()) {
                                                // The product type is the text before the first
                                                // underscore, e.g. a productId of es_month gives es.
                                                val productType = subs.productId!!.substring(
                                                    0, subs.productId!!.indexOf("_")
                                                )
                                                // Several server codes share one product prefix, so
                                                // br, mx, tc and sc are folded into the prefix their
                                                // products carry before the comparison.
                                                val mCheckServerType = when (activity.serverLanguage) {
                                                    "br" -> "pt"
                                                    "mx" -> "es"
                                                    "tc", "sc" -> "zh"
                                                    else -> activity.serverLanguage
                                                }
                                                LogUtil.i("onPurchasesUpdated :: mCheckServerType :: $mCheckServerType / productType :: $productType")

                                                // Only a matching prefix reports the purchase
                                                // together with the Purchase object; on a mismatch
                                                // nothing is sent for it and the product
                                                // descriptions are fetched again instead.
                                                if (mCheckServerType == productType) {
                                                    activity.viewModel.requestCompletedToServer(
                                                        activity.apiService,
                                                        subs,
                                                        purchase
                                                    )
                                                } else {
                                                    activity.viewModel.requestInAppDesc(
                                                        activity.apiService
                                                    )
                                                }
                                            }
                                        } else {
                                            // no order number: restore the purchase
                                            activity.viewModel.requestRestore(
                                                activity.apiService,
                                                subs
                                            )
                                        }
                                    }
                                } else if (activity.viewModel.billingTab.value?.name == PurchaseViewModel.BillingTab.COIN.name) {

                                    // The consume runs in its own coroutine and is not awaited, so
                                    // the server report below goes ahead whatever the consume
                                    // result, and the two may finish in either order.
                                    activity.lifecycleScope.launch {
                                        ConsumePurchaseAction(activity, purchase)()
                                    }

                                    LogUtil.e("onPurchasesUpdated :: orderNum :: ${activity.appPref.orderNum}")
                                    // Without an order number the coin purchase is still consumed
                                    // but is never reported or tracked.
                                    if (!activity.appPref.orderNum.isNullOrEmpty()) {
                                        val subs = Gson().fromJson(
                                            purchase.originalJson,
                                            PurchaseSub::class.java
                                        )
                                        subs.orderNum = activity.appPref.orderNum
                                        subs.userIdx = activity.appPref.userIdx
                                        subs.webUserIdx = activity.appPref.webUserIdx

                                        activity.viewModel.requestCompletedToServer(
                                            activity.apiService,
                                            subs
                                        )

                                        // Tracking is done only for coin purchases that had an
                                        // order number.
                                        activity.trackPurchase(subs)
                                    }
                                }
                            }
                            // Pending purchases are only logged; nothing is sent or consumed for
                            // them here.
                            Purchase.PurchaseState.PENDING -> {
                                LogUtil.e("### purchase.purchaseState :: PENDING  ")
                            }
                            else -> {
                                LogUtil.e("### purchase.purchaseState != (PURCHASED | PENDING) ")
                            }
                        }
                    }
                }
                return
            }

            else -> {
                // Any kind other than 0 expects a ResInAppInfo; the subscription list and the coin
                // list are handled independently below.
                val resInAppInfo = value as ResInAppInfo
                LogUtil.e("handleProductIds :: ")

                // subscription
                val subscriptionProducts =
                    mutableListOf<QueryProductDetailsParams.Product>()

                // A null data list leaves isReady untouched; only an empty list sets it to false
                // and skips the subscription query.
                resInAppInfo.data?.let {
                    if (it.size <= 0) {
                        activity.isReady = false
                    } else {
                        for (inAppInfo in it) {
                            // Every product flagged with hotIcon 1 is passed to setSelectedProduct
                            // in list order, so when several are flagged the later calls follow
                            // the earlier ones.
                            if (inAppInfo.hotIcon == 1) {
                                LogUtil.e("## Hot icon :: ${inAppInfo.productId}")
                                activity.viewModel.setSelectedProduct(inAppInfo)
                            }
                            subscriptionProducts.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(inAppInfo.productId)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                            )
                        }

                        // One query is launched for all subscription products after the loop.
                        activity.lifecycleScope.launch {
                            QuerySubsProductDetails(activity, subscriptionProducts)()
                        }
                    }
                }


                //inapp(consumables)
                val consumableProducts =
                    mutableListOf<QueryProductDetailsParams.Product>()

                resInAppInfo.coinData?.let { coinList ->
                    if (coinList.isNotEmpty()) {
                        // Amounts come from the view model's stored coin list, but the index is
                        // applied to coinList below, so both lists are assumed to be in the same
                        // order.
                        val storedCoinData =
                            activity.viewModel.resInAppProduct.value?.coinData?.toList()
                        // combine coin plan's index using sorted
                        var hotIconIdx = 0
                        // A positive shortfall picks the plan by coin amount instead of by the
                        // hotIcon flag.
                        if (activity.insufficientCoin.toInt() > 0) {
                            val coinArray = mutableListOf<Int>()
                            coinArray.add(activity.insufficientCoin.toInt())
                            storedCoinData?.forEach {
                                LogUtil.e("####### checkCoinPlan :: coin :: ${it.coin}")
                                coinArray.add(it.coin.toInt())
                            }
                            coinArray.sorted().also {
                                LogUtil.d("checkCoinPlan :: sorted :: $it")
                                // With stored coins 100, 300, 500 and a shortfall of 200, the
                                // sorted list is 100, 200, 300, 500 and the index is 1, so
                                // coinList[1], the 300 plan, is chosen when the stored list is
                                // ascending. On a tie with a stored amount, indexOf returns the
                                // first of the equal values.
                                hotIconIdx = it.indexOf(activity.insufficientCoin.toInt())
                                LogUtil.e("checkCoinPlan :: insufficientCoin's index :: $hotIconIdx")
                                // 계산된 index가 combined size - 1 이상이라면 마지막 index에 해당하도록 combined size - 2 로 설정
                                if (hotIconIdx >= coinArray.size - 1) {
                                    // With the same plans a shortfall of 600 sorts last at index
                                    // 3, which becomes 2, the last plan; if there is no stored
                                    // coin data the list holds only the shortfall, and the index
                                    // becomes -1, so no plan is selected.
                                    hotIconIdx = coinArray.size - 2
                                }

                                LogUtil.e("####### checkCoinPlan :: RESULT :: Insufficient Coin's index :: $hotIconIdx")
                            }
                        } else {
                            storedCoinData?.forEach {
                                if (it.hotIcon == 1) {
                                    // indexOf returns the first element equal to it; if no plan is
                                    // flagged the index stays 0 and the first plan is selected,
                                    // and if several are flagged the last one wins.
                                    hotIconIdx = storedCoinData.indexOf(it)
                                    LogUtil.e("##### checkCoinPlan :: hotIcon selectedIdx :: $hotIconIdx")
                                }
                            }
                        }
                        // Products are queried in the same order as coinList, so the selected index
                        // matches the list position.
                        for (i in coinList.indices) {
                            // An index outside coinList's range matches no i, so
                            // setSelectedProduct is not called.
                            if (i == hotIconIdx) {
                                LogUtil.e("## indexSelectedPlan :: $hotIconIdx")
                                activity.viewModel.setSelectedProduct(coinList[i])
                            }

                            consumableProducts.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(coinList[i].productId)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            )
                        }

                        // All coin products are queried as in-app products in one call.
                        activity.lifecycleScope.launch {
                            QueryInAppProductDetails(activity, consumableProducts)()
                        }
                    }
                }


            }
        }
    }
}
