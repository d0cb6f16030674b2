/*
 * Factory lambda producing a new, unset MutableLiveData that holds a list of ProductDetails.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails

val ProductDetailConsumeListInitializer: () -> MutableLiveData<List<ProductDetails>> = { MutableLiveData() }
