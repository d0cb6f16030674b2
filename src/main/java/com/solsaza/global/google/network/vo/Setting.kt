/*
 * Settings strings from JSON; newEpi reads key new and defaults to Y in Kotlin.
 */
package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("event") val event: String? = null,
    @SerializedName("cs")    val cs: String? = null,
    @SerializedName("new")   val newEpi: String? = "Y"
)
