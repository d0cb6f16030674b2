package com.solsaza.global.google.network.vo

import com.google.gson.annotations.SerializedName

// 컨텐츠 보기 화면 정보
class ResDetailViewer {
	// 현재 컨텐츠
	@JvmField
	@SerializedName("episode_url")
	var episode_url: String? = null

	@JvmField
	@SerializedName("title")
	var title: String? = null

	@JvmField
	@SerializedName("sub_title")
	var sub_title: String? = null

	// 이전, 다음에 따른 정보
	@JvmField
	@SerializedName("enable_next")
	var enable_next = 0

	/**
	 * The JSON key is enable_priv while the field is enable_prev; keep the key spelling or parsing
	 * breaks.
	 */
	@JvmField
	@SerializedName("enable_priv")
	var enable_prev = 0

	// 다음 버튼 방향
	@SerializedName("next_btn_dir")
	var nextBtnDir: String? = ""
}
