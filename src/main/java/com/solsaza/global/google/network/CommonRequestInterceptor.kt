/*
 * Rewrites each outgoing request's URL to append the same device and app query parameters. These
 * are read from AppPreferences and the global AppController at the moment each request is
 * intercepted.
 */
package com.solsaza.global.google.network

import android.content.Context
import com.solsaza.global.google.AppController
import com.solsaza.global.google.common.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

class CommonRequestInterceptor(context: Context) : Interceptor {
	val appPref = AppPreferences(context)

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		// 모든 요청에 공통 파라미터 추가
		val newHttpUrl = request.url.newBuilder()
			.addQueryParameter("os", "A")
			.addQueryParameter("user_idx", appPref.userIdx)
			.addQueryParameter("os_ver", AppController.globalAppController.deviceOsVer)
			.addQueryParameter("app_ver", AppController.globalAppController.appVer)
			.addQueryParameter("device_id", appPref.deviceId)
			.addQueryParameter("push_id", appPref.pushToken)
			.addQueryParameter("timezone", AppController.globalAppController.timeZone)
			.addQueryParameter("model", appPref.deviceModel)
			.build()

		// Only the URL is replaced; newBuilder keeps method, headers and body. addQueryParameter
		// appends, so a name already in the URL appears twice.
		return chain.proceed(request.newBuilder().url(newHttpUrl).build())
	}
}
