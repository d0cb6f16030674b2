/*
 * Factory lambda producing a new, unset MutableLiveData holding a ResPaymentRestore response.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.network.vo.ResPaymentRestore

val RestoreCompletedInitializer: () -> MutableLiveData<ResPaymentRestore> = { MutableLiveData() }
