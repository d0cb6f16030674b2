package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON keep the empty-string defaults.
 */
class Message {
	@JvmField
	@SerializedName("msg")
	var msg: String = ""

	@JvmField
	@SerializedName("btn_ok")
	var btn_ok: String = ""

	@JvmField
	@SerializedName("btn_cancel")
	var btn_cancel: String = ""
}
