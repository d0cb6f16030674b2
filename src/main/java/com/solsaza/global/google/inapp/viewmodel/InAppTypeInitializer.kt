/*
 * Factory lambda that creates a new, unset MutableLiveData holding a String type value.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData

val InAppTypeInitializer: () -> MutableLiveData<String> = { MutableLiveData() }
