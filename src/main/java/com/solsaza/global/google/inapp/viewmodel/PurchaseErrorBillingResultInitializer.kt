/*
 * Factory lambda producing a new, unset MutableLiveData that holds a BillingResult.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingResult

val PurchaseErrorBillingResultInitializer: () -> MutableLiveData<BillingResult> = { MutableLiveData() }
