/*
 * Builds one ApiService for a given base URL by joining three parts in Retrofit. The OkHttp client
 * uses 15-second read and connect timeouts and a chain of interceptors, and Gson parses dates as
 * yyyy-MM-dd HH:mm:ss. OkHttp runs these interceptors in the order added, so the body logger sees
 * the User-Agent header but not the query parameters CommonRequestInterceptor appends after it.
 */
package com.solsaza.global.google.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.solsaza.global.google.common.LogUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitBuilderGlobal(val mContext: Context, apiUrl: String) {
  var apiService: ApiService

  init {
    val httpClient: OkHttpClient = OkHttpClient().newBuilder()
      .readTimeout(15, TimeUnit.SECONDS)
      .connectTimeout(15, TimeUnit.SECONDS)
      .addInterceptor(AddCookiesInterceptor(mContext))                     //웹에 저장된 쿠키값을 불러옴
      .addInterceptor(ReceivedCookiesInterceptor(mContext))               //웹에서 요청된 쿠키를 WebView에 저장
      .addInterceptor(UserAgentInterceptor())                             //User-Agent 헤더 추가
      .addInterceptor(HttpLoggingInterceptor { message -> LogUtil.w(message) }.apply { setLevel(HttpLoggingInterceptor.Level.BODY) })
      .addInterceptor(CommonRequestInterceptor(mContext))                   //공통으로 전달 되는 인터셉터
      .build()

    val gson = GsonBuilder()
      .setDateFormat("yyyy-MM-dd HH:mm:ss")
      .create()

    // Retrofit rejects a base URL whose path does not end in a slash, so apiUrl must end with one.
    val retrofit = Retrofit.Builder()
      .baseUrl(apiUrl)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .client(httpClient)
      .build()

    apiService = retrofit.create(ApiService::class.java)
  }
}
