/*
 * Invoking this suspends while the activity's view model queries Play Billing details for one-time
 * in-app products in the given list.
 */
package com.solsaza.global.google.inapp

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

class QueryInAppProductDetails(private val activity: PurchaseActivity, private val list: List<QueryProductDetailsParams.Product>) {
    suspend operator fun invoke() {
        activity.viewModel
            .requestQueryProductDetails(
                BillingClient.ProductType.INAPP,
                list)
    }
}
