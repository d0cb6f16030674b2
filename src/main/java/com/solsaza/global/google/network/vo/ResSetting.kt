/*
 * Settings response extending ResBase; setting is nullable and wraps the Setting block.
 */
package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

data class ResSetting constructor(
    @SerializedName("setting") val setting: Setting?
) : ResBase()
