/*
 * Login profile response parsed by Gson; id is required, while name and email are nullable and
 * default to empty.
 */
package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

data class ResLoginProfile constructor(
    @SerializedName("id")        val id: String,
    @SerializedName("name")      val name: String? = "",
    @SerializedName("email")     val email: String? = ""
)
