/*
 * Gson response body for the app's init call: data holds the System block, whose alert nests an
 * Alert with image, message and link plus an optional Button holding ok and cancel labels.
 */
package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

class ResInit : ResBase() {
    @SerializedName("data")    var data: System? = null

    inner class System {
        @SerializedName("user_idx")     var user_idx: String = ""
        @SerializedName("system_check") var system_check: String = ""
        @SerializedName("update_type")  var update_type: String = ""
        @SerializedName("latest_ver")   var latest_ver: String = ""
        /**
         * Stays null when the payload has no alert object, so readers must null-check it before
         * reading msg or btn.
         */
        @SerializedName("alert")        var alert: Alert? = null
    }

    inner class Alert {
        @SerializedName("img")  var img: String = ""
        @SerializedName("msg")  var msg: String = ""
        @SerializedName("link") var link: String = ""
        @SerializedName("btn")  var btn: Button? = null
    }

    inner class Button {
        @SerializedName("ok")     var ok: String = ""
        @SerializedName("cancel") var cancel: String = ""
    }

}
