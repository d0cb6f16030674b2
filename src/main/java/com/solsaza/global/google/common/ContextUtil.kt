/*
 * Reads device settings that need the application context, which Hilt injects.
 */
package com.solsaza.global.google.common

import android.content.Context
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * util requires app context.
 */
class ContextUtil @Inject constructor(@param:ApplicationContext val context:Context) {

    /**
     * Returns Settings.Secure.ANDROID_ID as it is. The result is nullable, and
     * AppPreferences.deviceId persists whatever comes back.
     */
    fun makeDeviceId(): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        LogUtil.e("##### androidID :: $androidId")

        return androidId
    }

}
