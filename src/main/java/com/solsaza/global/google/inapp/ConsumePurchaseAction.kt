/*
 * Invoking this suspends while the activity's view model consumes the purchase given at
 * construction.
 */
package com.solsaza.global.google.inapp

import com.android.billingclient.api.Purchase

class ConsumePurchaseAction(private val activity: PurchaseActivity, private val purchase: Purchase) {
    suspend operator fun invoke() {
        activity.viewModel.consumePurchase(purchase)
    }
}
