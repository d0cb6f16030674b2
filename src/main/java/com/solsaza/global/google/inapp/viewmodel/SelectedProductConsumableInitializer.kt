/*
 * Factory lambda producing a new, unset MutableLiveData holding one InAppConsumableInfo selection.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.network.vo.ResInAppInfo

val SelectedProductConsumableInitializer: () -> MutableLiveData<ResInAppInfo.InAppConsumableInfo> = { MutableLiveData() }
