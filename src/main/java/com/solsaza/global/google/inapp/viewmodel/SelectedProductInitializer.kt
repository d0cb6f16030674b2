/*
 * Factory lambda producing a new, unset MutableLiveData that holds one InAppInfo.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.network.vo.ResInAppInfo

val SelectedProductInitializer: () -> MutableLiveData<ResInAppInfo.InAppInfo> = { MutableLiveData() }
