/*
 * Asks the billing client owned by the given PurchaseViewModel to consume one purchase, identified
 * only by its purchase token.
 */
package com.solsaza.global.google.inapp.viewmodel

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.solsaza.global.google.common.LogUtil

internal fun consumePurchase(purchase: Purchase, model:PurchaseViewModel) {
    val consumeParams =
        ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

    // The call returns at once; the result arrives later and is only logged, so nothing in the
    // model changes.
    model.billingClient.consumeAsync(consumeParams) {
            billingResult,
            purchaseToken: String ->
        LogUtil.e(
            "onConsumeResponse :: " +
                    "billingResult :: $billingResult | " +
                    "purchaseToken :: $purchaseToken"
        )

    }
}
