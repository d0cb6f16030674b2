/*
 * Factory lambda that creates a new, unset MutableLiveData holding a String result.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData

val PurchaseHistoryResultInitializer: () -> MutableLiveData<String> = { MutableLiveData() }
