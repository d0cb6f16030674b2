package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

/**
 * A missing msg keeps the empty-string default; missing button labels stay null, so the dialogs
 * fall back to their own labels.
 */
class Message {
	@JvmField
	@SerializedName("msg")
	var msg: String = ""

	@JvmField
	@SerializedName("btn_ok")
	var btn_ok: String? = null

	@JvmField
	@SerializedName("btn_cancel")
	var btn_cancel: String? = null
}
