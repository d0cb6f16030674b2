package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

class ResInAppInfo : ResBase() {
    @SerializedName("data")
    var data: ArrayList<InAppInfo>? = null

    @SerializedName("coin")
    var coinData: ArrayList<InAppConsumableInfo>? = null

    open class CommonInAppInfo {
        @SerializedName("product")
        var productId = ""

        var offerToken = ""
    }

    class InAppInfo : CommonInAppInfo() {
        @SerializedName("m")
        var month = 0             // 서버에서 월 정보로 전달

        @SerializedName("periodName")
        var periodName = ""       // 기간 이름(ex.Monthly or Monthly Plan 등)

        @SerializedName("hot")
        var hotIcon = 0             // 서버에서 hot 아이콘 표시 정보 전달

        @SerializedName("color")
        var bgColorBonus: String? = null    //배경색 변경

        @SerializedName("currencyCode")
        var currencyCode: String? = ""

        @SerializedName("discnt")
        var discount: String? = null      //한달 정가랑 비교해서 할인 정도(텍스트로옴)

        @SerializedName("price")
        var price: String = ""

        /**
         * Price in micros: 4,990,000.0 means 4.99 in currencyCode.
         */
        @SerializedName("priceAmountMicros")
        var priceAmountMicros = 0.0
        var discountRatePerMonth = ""     // 할인 정도(월 기준)
        var priceOriginPerMonth: Double = 0.0    //한달 금액

        var isSelect = false
    }

    class InAppConsumableInfo : CommonInAppInfo() {
        @SerializedName("coin")
        var baseCoin = ""

        /**
         * Accepts bouns or bonus; if both appear, Gson keeps the last one read.
         */
        @SerializedName(value = "bouns", alternate = ["bonus"])
        var bonusCoin = ""

        /**
         * Note the swap: key c fills coin, while key coin fills baseCoin.
         */
        @SerializedName("c")
        var coin = ""

        @SerializedName("price")
        var price = ""

        @SerializedName("currencyCode")
        var currencyCode = ""

        @SerializedName("priceAmountMicros")
        var priceAmountMicros = 0.0

        @SerializedName("event")
        var eventYN = 0

        @SerializedName("event_color")
        var eventColor = ""

        @SerializedName("discnt")
        var discount: String? = null

        @SerializedName("hot")
        var hotIcon = 0

        @SerializedName("color")
        var bgColorBonus = ""               //배경색 변경

        var discountRatePerCoin = ""        // 할인 정도(코인1개 기준)
        var priceOriginPerCoin = 0.0        //코인 1개당 가격(해당 코인이 몇개 들어 있던간에 코인 1개 가격 기준)

        var isSelect = false
    }
}
