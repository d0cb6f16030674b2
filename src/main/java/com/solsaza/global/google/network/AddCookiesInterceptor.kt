package com.solsaza.global.google.network

import android.content.Context
import com.solsaza.global.google.common.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the cookies kept in appPref.cookie (name=value of each Set-Cookie received) as one Cookie
 * header.
 */
class AddCookiesInterceptor(context: Context) : Interceptor {
	private val appPref = AppPreferences(context)

	override fun intercept(chain: Interceptor.Chain): Response {
		val cookies = appPref.cookie
		if (cookies.isNullOrEmpty()) {
			return chain.proceed(chain.request())
		}
		val header = cookies.joinToString("; ") { it.substringBefore(';') }
		return chain.proceed(chain.request().newBuilder().header("Cookie", header).build())
	}
}
