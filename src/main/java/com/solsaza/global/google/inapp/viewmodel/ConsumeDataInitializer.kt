/*
 * Factory lambda that creates a new, unset MutableLiveData holding a billing Purchase.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase

val ConsumeDataInitializer: () -> MutableLiveData<Purchase> = { MutableLiveData() }
