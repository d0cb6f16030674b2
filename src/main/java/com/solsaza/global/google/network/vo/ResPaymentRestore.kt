/*
 * Restore-purchase response extending ResBase: userInfo holds the user's index, email and SNS type
 * and stays null when absent, and redirectUrl maps redirect_url.
 */
package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

class ResPaymentRestore : ResBase() {

    @SerializedName("userInfo") var userInfo: UserInfo? = null
    @SerializedName("redirect_url") var redirectUrl: String = ""

    inner class UserInfo {
        @SerializedName("userIdx")   var userIdx: String = ""
        @SerializedName("userEmail") var userEmail: String = ""
        @SerializedName("snsType")   var snsType: String = ""
    }

}
