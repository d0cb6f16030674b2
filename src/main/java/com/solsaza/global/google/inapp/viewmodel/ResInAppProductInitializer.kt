/*
 * Factory lambda producing a new, unset MutableLiveData holding a ResInAppInfo response.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.network.vo.ResInAppInfo

val ResInAppProductInitializer: () -> MutableLiveData<ResInAppInfo> = { MutableLiveData() }
