/*
 * Factory lambda producing a new, unset MutableLiveData holding a String-keyed map of InAppInfo.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.network.vo.ResInAppInfo

val MapOfInAppSubDescInitializer: () -> MutableLiveData<HashMap<String, ResInAppInfo.InAppInfo>> = { MutableLiveData() }
