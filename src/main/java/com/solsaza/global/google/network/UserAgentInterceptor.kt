/*
 * Sets one fixed User-Agent header on each request passing through it, built from the
 * AppController agent string and app version.
 */
package com.solsaza.global.google.network

import com.solsaza.global.google.AppController
import com.solsaza.global.google.common.LogUtil
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.CodeUtil

// HTTP Header에 User-Agent 값을 항상 추가
@Singleton
class UserAgentInterceptor : Interceptor {
  /**
   * Computed once at construction, so later changes to agent or appVer do not reach the header.
   */
  private val userAgent: String = CodeUtil.joinTwo(
    AppController.globalAppController.agent.trim(),
    AppController.globalAppController.appVer
  )

  override fun intercept(chain: Interceptor.Chain): Response {
    val request: Request = chain.request()
    LogUtil.w("Agent interceptor :: agent :: $userAgent")

    return chain.proceed(
      request.newBuilder()
        .header("User-Agent", userAgent)
        .build()
    )
  }
}
