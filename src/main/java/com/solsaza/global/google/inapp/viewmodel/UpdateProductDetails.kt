/*
 * Publishes queried product details to the view model LiveData matching the product type.
 * Subscriptions are passed through unchanged. One-time products are first sorted by price. Any
 * other type string publishes nothing.
 */
package com.solsaza.global.google.inapp.viewmodel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.solsaza.global.google.common.LogUtil

fun updateProductDetails(type: String, productDetailsList: MutableList<ProductDetails>, model: PurchaseViewModel) {
    if (type == BillingClient.ProductType.SUBS) {
        val billingPeriods = productDetailsList.map { details ->
            details.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod
        }
        LogUtil.e("## ProductResult :: size :: ${productDetailsList.size} | list :: ${billingPeriods}}")
        model.productDetailListLive.value = productDetailsList
    } else if (type == BillingClient.ProductType.INAPP) {
        // sortBy reorders the caller's list in place, ascending by price. For example, 2,990,000
        // and 990,000 micros end up with 990,000 first. Null prices sort first.
        if (productDetailsList.size > 1) {
            productDetailsList.sortBy {
                it.oneTimePurchaseOfferDetails?.priceAmountMicros
            }
        }
        val prices = productDetailsList.map { details ->
            details.oneTimePurchaseOfferDetails?.formattedPrice
        }
        LogUtil.e("## ProductResult :: size :: ${productDetailsList.size} | list :: ${prices}}")
        model.productDetailConsumeListLive.value = productDetailsList
    }
}

/**
 * Forwards the billing result unchanged as a purchase error.
 */
fun updateBillingResult(model: PurchaseViewModel, billingResult: BillingResult) {
    model.purchaseErrorLive.value = billingResult
}
