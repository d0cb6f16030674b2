/*
 * Factory lambda producing a new, unset MutableLiveData holding a String-keyed map of
 * ProductDetails.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails

val MapOfSubsProductDetailInitializer: () -> MutableLiveData<HashMap<String, ProductDetails>> = { MutableLiveData() }
