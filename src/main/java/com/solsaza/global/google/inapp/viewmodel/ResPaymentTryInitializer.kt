/*
 * Factory lambda producing a new, unset MutableLiveData holding a ResInAppInfo.CommonInAppInfo
 * value.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.network.vo.ResInAppInfo

val ResPaymentTryInitializer: () -> MutableLiveData<ResInAppInfo.CommonInAppInfo> = { MutableLiveData() }
