/*
 * Wraps one SharedPreferences file in typed properties. Each property is bound to a key from Const
 * and has its own default for when the key is absent. Setters go through saveBoolean, saveString
 * or saveLong, which call apply, so a read right after a write in the same process already sees
 * the new value. The deviceId and deviceModel getters fill in a value on first read and persist
 * it. Every log call goes to LogUtil.e, whose body is empty.
 */
package com.solsaza.global.google.common

import android.content.Context
import com.solsaza.global.google.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Convenience. SharedPreference related
 */
class AppPreferences @Inject constructor(@param:ApplicationContext val context:Context){

    /**
     * The file is chosen once per instance from the webview_url string resource. One exact URL
     * selects shared_preference_name, and every other value, even one differing only by a trailing
     * slash, selects shared_preference_name_dev. Builds with different URLs therefore keep
     * separate data.
     */
    private val preferences =
        when (context.getString(R.string.webview_url)) {
            "https://www.comics-site.example/" ->
                context.getSharedPreferences(
                    context.getString(R.string.shared_preference_name),
                    Context.MODE_PRIVATE
                )

            else ->
                context.getSharedPreferences(
                    context.getString(R.string.shared_preference_name_dev),
                    Context.MODE_PRIVATE
                )
        }

    /* save boolean */
    private fun saveBoolean(key: String, value: Boolean) {
        // apply updates the in-memory copy at once and writes to disk in the background, reporting
        // no failure to the caller.
        preferences.edit().putBoolean(key, value)?.apply()
    }

    /* save String */
    private fun saveString(key: String, value: String?) {
        preferences.edit().putString(key, value)?.apply()
    }

    /* save Long */
    private fun saveLong(key: String, value: Long) {
        preferences.edit().putLong(key, value)?.apply()
    }

    /* save set <String> */
    var cookie:HashSet<String>?
        get(){
            // The safe cast gives null both when no set is stored and when the returned Set is not
            // a HashSet.
            return preferences.getStringSet(Const.COOKIE, null) as? HashSet<String>
        }
        set(value) {
            // Assigning null removes the stored cookie set.
            preferences.edit().putStringSet(Const.COOKIE, value)?.apply()
        }

    /* first launch flag */
    var firstLaunch: Boolean
        get() = preferences.getBoolean(Const.FIRST_LAUNCH, true)
        set(value) = saveBoolean(Const.FIRST_LAUNCH, value)

    /* viewer A/B flag */
    var viewerAb: Boolean
        get() = preferences.getBoolean(Const.VIEWER_AB, false)
        set(value) = saveBoolean(Const.VIEWER_AB, value)

    /* AD_ID */
    var googleAdId: String?
        get() = preferences.getString(Const.AD_ID, "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx")
        set(value) = saveString(Const.AD_ID, value)

    /* get PUSH_ID */
    var pushToken:String?
        get() = preferences.getString(Const.PARAM_PUSH_TOKEN, "")
        set(value) = saveString(Const.PARAM_PUSH_TOKEN, value)

    /* get DEVICE_ID */
    var deviceId:String?
        get(){
            // Falls back to ContextUtil.makeDeviceId, which returns ANDROID_ID, when nothing is
            // stored; the result can still be null.
            val id = preferences.getString(Const.DEVICE_ID, null)
                ?: ContextUtil(context).makeDeviceId()
            LogUtil.e("### sharedDeviceID :: $id")
            // Assigning through the setter persists the id on every read, even when it was already
            // stored. A null id given to putString removes the key, so the next read asks
            // ContextUtil again.
            deviceId = id
            return id
        }
        set(value) = saveString(Const.DEVICE_ID, value)

    /* get DEVICE_MODEL */
    var deviceModel:String?
        get(){
            // Same read-then-persist pattern as deviceId, falling back to Util.getDeviceModel.
            val model = preferences.getString(Const.PARAM_MODEL, null)?: Util.getDeviceModel()
            LogUtil.e("### sharedDeviceModel :: $model")
            deviceModel = model
            return model
        }
        set(value) = saveString(Const.PARAM_MODEL, value)

    var language: String?
        get() = preferences.getString(Const.LANGUAGE, "")
        set(value) = saveString(Const.LANGUAGE, value)

    /**
     * Never null: both the stored default and the elvis give "en", which equals
     * Const.SERVER_LAN_EN.
     */
    var serverLanguage: String
        get() = preferences.getString(Const.SERVER_LAN, "en") ?: "en"
        set(serverLan) = saveString(Const.SERVER_LAN, serverLan)

    /**
     * A missing id reads as an empty string rather than null, so a null check alone does not
     * detect an unset user.
     */
    var userIdx : String?
        get() = preferences.getString(Const.PARAM_USER_IDX, "")
        set(value) = saveString(Const.PARAM_USER_IDX, value)

    var webUserIdx : String?
        get() = preferences.getString(Const.PARAM_WEB_USER_IDX, "")
        set(value) = saveString(Const.PARAM_WEB_USER_IDX, value)

    /**
     * Stored as the Long of the Double's bits, so the fraction is kept: 4.99 reads back as 4.99.
     */
    var selectedPrice : Double
        get() = Double.fromBits(preferences.getLong(Const.SELECTED_PRICE, 0))
        set(value) = saveLong(Const.SELECTED_PRICE, value.toRawBits())

    /**
     * An absent code reads as an empty string, while an absent selectedPrice reads as 0.0, since
     * getLong's default 0 passed to fromBits gives 0.0.
     */
    var selectedCurrencyCode : String?
        get() = preferences.getString(Const.SELECTED_CURRENCY_CODE, "")
        set(value) = saveString(Const.SELECTED_CURRENCY_CODE, value)

    var orderNum :String?
        get() = preferences.getString(Const.INAPP_ORDER_NUM, "")
        set(value) = saveString(Const.INAPP_ORDER_NUM, value)

    var latestAppVer : String?
        get() = preferences.getString(Const.APPVER_LATEST, "")
        set(value) = saveString(Const.APPVER_LATEST, value)

    var appIdx : String?
        get() = preferences.getString(Const.APP_IDX_FROM_SERVER, "")
        set(value) = saveString(Const.APP_IDX_FROM_SERVER, value)

    var appNotiEventRecommend : String?
        get() {
            // Defaults to "Y", the value of Const.TRUE, so an untouched install reads this flag as
            // set; appNotiCS below does the same.
            val value = preferences.getString(Const.APP_NOTI_EVENT_RECOMMEND, "Y")
            LogUtil.e("#### App Preference :: appNotiEventRecommend :: get :: $value")
            return value
        }
        set(value) {
            LogUtil.e("#### App Preference :: appNotiEventRecommend :: set :: $value")
            saveString(Const.APP_NOTI_EVENT_RECOMMEND, value)
        }

    var appNotiCS : String?
        get() {
            val value = preferences.getString(Const.APP_NOTI_CS, "Y")
            LogUtil.e("#### App Preference :: appNotiCS :: get :: $value")
            return value
        }
        set(value) {
            LogUtil.e("#### App Preference :: appNotiCS :: set :: $value")
            saveString(Const.APP_NOTI_CS, value)
        }

    /**
     * The date is kept as an opaque string; nothing here parses or compares it.
     */
    var latestDateFavoriteNotiDevice : String?
        get() = preferences.getString(Const.EXP_DATE_FAVORITE_NOTI_FOR_DEVICE, "")
        set(value) {
            LogUtil.e("#### App Preference :: latestDateFavoriteNotiDevice { DEVICE } :: value :: $value")
            saveString(Const.EXP_DATE_FAVORITE_NOTI_FOR_DEVICE, value)
        }

    var latestDateFavoriteNotiApp : String?
        get() = preferences.getString(Const.EXP_DATE_FAVORITE_NOTI_FOR_APP, "")
        set(value) {
            LogUtil.e("#### App Preference :: latestDateFavoriteNotiDevice { APP } :: value :: $value")
            saveString(Const.EXP_DATE_FAVORITE_NOTI_FOR_APP, value)
        }

    var trackerUrl: String?
        get() = preferences.getString(Const.TRACKER_URL, "")
        set(value) = saveString(Const.TRACKER_URL, value)

    /**
     * Reads false until something stores true.
     */
    var isAgeSignalsVerified: Boolean
        get() = preferences.getBoolean(Const.AGE_SIGNALS, false)
        set(value) {
            LogUtil.e("#### App Preference :: latestAgeSignals { APP } :: value :: $value")
            saveBoolean(Const.AGE_SIGNALS, value)
        }

    companion object {
        /**
         * Holds the same mode the preference file above is opened with.
         */
        const val MODE = Context.MODE_PRIVATE
    }

}
