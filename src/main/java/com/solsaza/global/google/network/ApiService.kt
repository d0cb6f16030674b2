/*
 * Declares the Retrofit endpoints the app calls on its server, each returning an unexecuted Call
 * that the caller must enqueue or execute. Form-encoded POSTs send every @Field as a form field,
 * requestRestorePurchaseHistory sends its list as a JSON body through the Gson converter, and
 * requestNotifyMessageStatus sends GET query parameters. Paths are relative to the base URL given
 * in RetrofitBuilderGlobal. Every request there also passes through CommonRequestInterceptor,
 * which appends shared device and app parameters to the query string, so payment's os_ver and
 * app_ver can be sent both in the form and in the URL.
 */
package com.solsaza.global.google.network

import com.solsaza.global.google.network.vo.PurchaseHistory
import com.solsaza.global.google.network.vo.ResAppIdx
import com.solsaza.global.google.network.vo.ResAppToken
import com.solsaza.global.google.network.vo.ResBase
import com.solsaza.global.google.network.vo.ResInAppInfo
import com.solsaza.global.google.network.vo.ResInit
import com.solsaza.global.google.network.vo.ResPayment
import com.solsaza.global.google.network.vo.ResPaymentRestore
import com.solsaza.global.google.network.vo.ResSetting
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
	/** 초기 기본정보 체크 */
	@POST("get_info")
	fun requestSystemCheck(): Call<ResInit>

	/** 앱 정보 전송 */
	@FormUrlEncoded
	@POST("set_app_info")
	fun requestSetAppInfo(
		@Field("ad_id") adId: String?
	): Call<ResAppIdx>

	/** 푸시 설정 */
	@FormUrlEncoded
	@POST("push_setting")
	fun requestSetting(
		@Field("setting") set: String?
	): Call<ResSetting>

	/** 인앱 상품 정보 조회 */
	@FormUrlEncoded
	@POST("get_pay_info")
	fun requestInAppDesc(
		@Field("dummy") dummy: String?
	): Call<ResInAppInfo>

	/** 결제 : 앱 ==> 정액제 (구글 인앱) */
	@FormUrlEncoded
	@POST("payment")
	fun requestPayment(
		@Field("behavior") behavior: String?,
		@Field("app_user_idx") appUserIdx: String?,
		@Field("web_user_idx") webUserIdx: String?,
		@Field("version") version: String?,
		@Field("product_id") productId: String?,
		@Field("order_number") orderNum: String?,
		@Field("order_id") orderId: String?,
		@Field("bill_info") billInfo: String?,
		@Field("user_action") userAction: String? = null,
		@Field("os_ver") osVer: String? = null,
		@Field("app_ver") appVer: String? = null
	): Call<ResPayment>

	/** 결제 복원 : 앱 ==> 정액제 (구글 인앱) */
	@FormUrlEncoded
	@POST("restoreInAppSubscription")
	fun requestRestore(
		@Field("app_user_idx") appUserIdx: String?,
		@Field("web_user_idx") webUserIdx: String?,
		@Field("version") version: String?,
		@Field("product_id") productId: String?,
		@Field("order_id") orderId: String?,
		@Field("bill_info") billInfo: String?
	): Call<ResPaymentRestore>

	/** 결제 내역 복원 : 구독 구매 기록 */
	@POST("restorePurchaseHistory")
	fun requestRestorePurchaseHistory(
		@Body history: List<PurchaseHistory>
	): Call<ResPaymentRestore>

	/** 토큰 로그인 요청 */
	@FormUrlEncoded
	@POST("try_login")
	fun requestTryLogin(
		@Field("token") token: String?,
		@Field("url") url: String?
	): Call<ResAppToken>

	/** Push 메시지 로그 전송 */
	@GET("push_status")
	fun requestNotifyMessageStatus(
		@Query("label") label: String?,
		@Query("event") event: String?,
		@Query("message_id") messageId: String?
	): Call<ResBase>

	@FormUrlEncoded
	@POST("setAppDeclaredAgeRange")
	fun requestAgeSignals(
		@Field("device_id") deviceId: String?,
		@Field("os_version") osVersion: String?,
		@Field("app_version") appVersion: String?,
		@Field("country_code") countryCode: String?,
		@Field("userStatus") userStatus: String?,
		@Field("ageLower") ageLower: Int?,
		@Field("ageUpper") ageUpper: Int?,
		@Field("mostRecentApprovalDate") mostRecentApprovalDate: Long?,
		@Field("installId") installId: String?
	): Call<ResBase>
}
