/*
 * Factory lambda producing a new, unset MutableLiveData holding a ProductDetails list.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails

val ProductDetailListInitializer: () -> MutableLiveData<List<ProductDetails>> = { MutableLiveData() }
