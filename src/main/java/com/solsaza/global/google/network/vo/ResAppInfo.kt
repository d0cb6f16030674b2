/*
 * Collects device and app details from AppPreferences and AppController into a JSON string for the
 * web side.
 */
package com.solsaza.global.google.network.vo

import android.content.Context
import com.solsaza.global.google.AppController
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.LogUtil
import org.json.JSONObject
import unnamed.CodeUtil

/** Web 전달용 App 정보 */
class ResAppInfo(context: Context) {
	private val mDeviceId = "device_id"
	private val mModel = "model"
	private val mTimeZone = "timezone"
	private val mAppVer = "app_ver"
	private val mOsVer = "os_ver"
	val appPref = AppPreferences(context)

	fun toJSON(): String {
		val json = JSONObject()
		try {
			// JSONObject.put with a null value removes the key instead of throwing, so a missing
			// preference only leaves its key out.
			json.put(mDeviceId, appPref.deviceId)
			json.put(mModel, appPref.deviceModel)
			json.put(mTimeZone, AppController.globalAppController.timeZone)
			json.put(mAppVer, AppController.globalAppController.appVer)
			json.put(mOsVer, AppController.globalAppController.deviceOsVer)

			return json.toString()
		} catch (e: Exception) {
			CodeUtil.logError("ResAppInfo :: EXCEPTION :: ", e.message, LogUtil)
		}
		// Reached only when a put throws; the caller then receives an empty string instead of
		// JSON.
		return ""
	}
}
