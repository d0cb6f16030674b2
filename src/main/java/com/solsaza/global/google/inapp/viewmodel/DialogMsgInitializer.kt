/*
 * Factory lambda that creates a new, unset MutableLiveData holding a String message.
 */
package com.solsaza.global.google.inapp.viewmodel

import androidx.lifecycle.MutableLiveData

val DialogMsgInitializer: () -> MutableLiveData<String> = { MutableLiveData() }
