package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

/** 과거 인앱 결제 내역 */
data class PurchaseHistory(
    var appUserIdx: String?,
    @SerializedName("productId") var productId: String?,
    @SerializedName("purchaseToken") var billInfo: String?,
)
