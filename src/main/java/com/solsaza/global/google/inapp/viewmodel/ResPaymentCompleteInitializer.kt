/*
 * Factory lambda producing a new, unset MutableLiveData holding a ResPayment response.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.network.vo.ResPayment

val ResPaymentCompleteInitializer: () -> MutableLiveData<ResPayment> = { MutableLiveData() }
