/*
 * Factory lambda that creates a new Boolean MutableLiveData, initially unset, per call.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData

val NetworkErrorInitializer: () -> MutableLiveData<Boolean> = { MutableLiveData() }
