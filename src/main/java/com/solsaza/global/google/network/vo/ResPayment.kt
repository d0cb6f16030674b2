/*
 * Payment response extending ResBase, carrying the purchase record, product id, and the
 * redirect_url JSON field read through redirectLink.
 */
package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName
import com.solsaza.global.google.inapp.billing.PurchaseSub

class ResPayment : ResBase() {
    @SerializedName("purchaseSub")      var purchaseSub: PurchaseSub? = null
    @SerializedName("productId")   var productId: String = ""
    @SerializedName("redirect_url") var redirectLink: String = ""
}
