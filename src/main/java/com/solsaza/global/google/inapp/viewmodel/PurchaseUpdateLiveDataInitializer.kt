/*
 * Factory lambda producing a new, unset MutableLiveData holding a list of Purchases.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase

val PurchaseUpdateLiveDataInitializer: () -> MutableLiveData<List<Purchase>> = { MutableLiveData() }
