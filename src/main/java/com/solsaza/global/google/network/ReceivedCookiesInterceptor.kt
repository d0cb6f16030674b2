package com.solsaza.global.google.network

import android.content.Context
import android.webkit.CookieManager
import com.solsaza.global.google.common.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps each Set-Cookie of a response in appPref.cookie (a new value replaces the one of the same
 * name) and hands it to the WebView's CookieManager for the same address.
 */
class ReceivedCookiesInterceptor(context: Context) : Interceptor {
	private val appPref = AppPreferences(context)

	override fun intercept(chain: Interceptor.Chain): Response {
		val response = chain.proceed(chain.request())
		val received = response.headers("Set-Cookie")
		if (received.isNotEmpty()) {
			val names = received.map { it.substringBefore('=') }
			val cookies = (appPref.cookie ?: HashSet()).filterTo(HashSet()) { it.substringBefore('=') !in names }
			cookies.addAll(received)
			appPref.cookie = cookies
			val cookieManager = CookieManager.getInstance()
			received.forEach { cookieManager.setCookie(response.request.url.toString(), it) }
		}
		return response
	}
}
