/*
 * Factory lambda producing a new, unset MutableLiveData that holds a PurchaseSub.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solsaza.global.google.inapp.billing.PurchaseSub

val ResRestoreInitializer: () -> MutableLiveData<PurchaseSub> = { MutableLiveData() }
