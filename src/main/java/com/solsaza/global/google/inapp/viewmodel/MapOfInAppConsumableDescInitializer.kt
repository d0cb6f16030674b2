/*
 * Factory lambda producing a new, unset MutableLiveData holding a String-keyed map of
 * InAppConsumableInfo.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.network.vo.ResInAppInfo

val MapOfInAppConsumableDescInitializer: () -> MutableLiveData<HashMap<String, ResInAppInfo.InAppConsumableInfo>> = { MutableLiveData() }
