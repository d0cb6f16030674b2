/*
 * Response carrying a web token alongside the inherited ResBase result fields.
 */
package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

/** Web token */
class ResAppToken : ResBase() {
	@JvmField
	@SerializedName("token")
	var token: String? = null
}
