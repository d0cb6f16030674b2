/*
 * Holds a Play purchase record as Gson parses it from its JSON by the serialized names, plus order
 * and user fields that the caller fills in. Every field is a nullable String that defaults to
 * empty.
 */
package com.solsaza.global.google.inapp.billing

import com.google.gson.annotations.SerializedName

class PurchaseSub {
    @JvmField
    @SerializedName("orderId")
    var orderId: String? = ""

    @SerializedName("packageName")
    var packageName: String? = ""

    @JvmField
    @SerializedName("productId")
    var productId: String? = ""

    @JvmField
    @SerializedName("purchaseTime")
    var purchaseTime: String? = ""

    @SerializedName("purchaseState")
    var purchaseState: String? = ""

    @JvmField
    @SerializedName("purchaseToken")
    var purchaseToken: String? = ""

    @SerializedName("autoRenewing")
    var autoRenewing: String? = ""

    /**
     * These three fields are set from preferences after parsing.
     */
    @SerializedName("orderNum")
    var orderNum: String? = ""

    @SerializedName("userIdx")
    var userIdx: String? = ""

    @SerializedName("webUserIdx")
    var webUserIdx: String? = ""
}
