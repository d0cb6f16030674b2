/*
 * Result fields shared by every subclass; compare resultCode with SUCCESS to check the outcome.
 */
package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

/** 서버 응답 기본 */
open class ResBase {
	@JvmField
	@SerializedName("resultCode")
	var resultCode = ""

	@JvmField
	@SerializedName("resultMsg")
	var resultMsg = ""

	var returnUrl = ""

	companion object {
		const val SUCCESS: String = "0000"
	}
}
