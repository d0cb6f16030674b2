/*
 * Receives the Play Billing product-details result for one product type and passes it to
 * PurchaseViewModel. An OK response sends the fetched details, as a mutable list, to
 * updateProductDetails. Any other response sends the BillingResult to updateBillingResult. Both
 * run in coroutines launched on the view model's viewModelScope, so the view model changes after
 * this callback returns.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.solsaza.global.google.common.LogUtil
import kotlinx.coroutines.launch

/* 상품 정보 조회 콜백 */
class ProductDetailsCallback(private val viewModel: PurchaseViewModel, private val productType: String) :
        ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, queryProductDetailsResult: QueryProductDetailsResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // 조회되지 않은 상품은 unfetchedProductList 에 담겨 전달됨
            val productDetailsList = queryProductDetailsResult.productDetailsList
            // Unfetched products are only counted in the log and are not passed to the view model.
            val unfetchedProductList = queryProductDetailsResult.unfetchedProductList
            LogUtil.e(
                "queryProductDetailsAsync :: fetched=${productDetailsList.size}, unfetched=${unfetchedProductList.size}"
            )

            viewModel.viewModelScope.launch { updateProductDetails(productType, productDetailsList.toMutableList(), viewModel) }
        } else {
            viewModel.viewModelScope.launch { updateBillingResult(viewModel, billingResult) }
        }
    }
}
