/*
 * Collects the literals shared across the app: request body field names, the SharedPreferences
 * keys AppPreferences reads, push payload keys and codes, intent keys, analytics event and
 * parameter names, and paired server-language and locale codes. Several strings repeat under
 * different names, such as "device_id" and "push_idx", so editing one value can change more than
 * one meaning. Nothing here holds state.
 */
package com.solsaza.global.google.common

/**
 * every app's constants are here
 */
object Const {

    const val TAG = "COMICS_GLOBAL"

    /* client */
    const val OS = "A"
    /**
     * Each of the four providers has an OAUTH_ value prefixed with auth_ and a bare SNS_ name.
     */
    const val OAUTH_TWITTER = "auth_twitter"
    const val OAUTH_FACEBOOK = "auth_facebook"
    const val OAUTH_GOOGLE = "auth_google"
    const val OAUTH_LINE = "auth_line"
    const val SNS_TWITTER = "twitter"
    const val SNS_FACEBOOK = "facebook"
    const val SNS_GOOGLE = "google"
    const val SNS_LINE = "line"

    /* Push */
    const val PUSH_TYPE_NOTI = "1"

    /* Client Push  : request body Params */
    const val PARAM_USER_TOKEN = "token"
    /**
     * Also the key AppPreferences.pushToken stores under, so the request field and the saved token
     * share one name.
     */
    const val PARAM_PUSH_TOKEN = "push_id"
    const val PARAM_PUSH_IDX = "push_idx"
    const val PARAM_BROWSER_URL = "browser_url"
    /**
     * Same string as the DEVICE_ID preference key below.
     */
    const val PARAM_DEVICE_ID = "device_id"
    /**
     * AppPreferences.deviceModel also stores the model under this key.
     */
    const val PARAM_MODEL = "model"
    const val PARAM_OS_VER = "os_ver"
    const val PARAM_APP_VER = "app_ver"
    const val PARAM_OS_TYPE = "os"
    const val PARAM_STORE_TYPE = "store_type"
    const val PARAM_DISPLAY = "display"
    const val PARAM_SECRET = "secret"
    const val PARAM_TIME_ZONE = "timezone"
    /**
     * These two also serve as the keys for AppPreferences.userIdx and webUserIdx.
     */
    const val PARAM_USER_IDX = "user_idx"
    const val PARAM_WEB_USER_IDX = "web_user_idx"


    /* SharedPreferences */
    const val COOKIE = "cookie"
    /**
     * AppPreferences looks up data by these exact strings. Changing any value here means it no
     * longer finds data saved by earlier installs, and the property returns its default instead.
     */
    const val FIRST_LAUNCH = "app_first_launch"
    const val DEVICE_ID = "device_id"
    const val APP_IDX_FROM_SERVER = "app_idx_from_server"
    const val VIEWER_AB = "viewer_ab"
    const val APP_NOTI_EVENT_RECOMMEND = "app_noti_event_recommend"
    const val APP_NOTI_CS = "app_noti_cs"
    const val SERVER_LAN = "server_language"
    const val LANGUAGE = "language"
    const val APPVER_LATEST = "app_latest_ver"
    const val EXP_DATE_FAVORITE_NOTI_FOR_DEVICE = "exposed_date_for_favorite_noti_device"
    const val EXP_DATE_FAVORITE_NOTI_FOR_APP = "exposed_date_for_favorite_noti_app"
    const val CURRENTLY_FOREGROUND = "currently_foreground"
    const val AGE_SIGNALS = "age_signals"
    const val TRACKER_URL = "tracker_url"
    const val SELECTED_CURRENCY_CODE = "selected_currency_code"
    /**
     * Holds a Long made from a Double's bits, so it must be read with getLong.
     */
    const val SELECTED_PRICE = "selected_price"
    const val INAPP_ORDER_NUM = "inapp_order_num"
    /**
     * Same string as PARAM_PUSH_IDX.
     */
    const val PUSH_IDX = "push_idx"

    /* Firebase */
    const val AD_ID = "google_ad_id"


    /* Intent */
    const val ACTION_NOTI_TOKEN = "com.solsaza.global.google.NOTIFY_PUSH_TOKEN"
    /**
     * String flags; the notification settings in AppPreferences default to the value of TRUE.
     */
    const val TRUE = "Y"
    const val FALSE = "N"
    const val START_FROM = "start_from"
    const val START_PUSH = "start_push"
    const val START_SCHEME = "start_scheme"

    /* Push */
    const val NOTI_PUSH = "noti_push"
    const val PUSH_KEY_MESSAGE = "message"
    const val PUSH_KEY_TITLE = "title"
    const val PUSH_KEY_IMAGE = "image"
    const val PUSH_KEY_TYPE = "type"
    const val PUSH_KEY_MOVE = "move"
    const val PUSH_KEY_LINK = "link"
    const val PUSH_KEY_LABEL = "label"
    const val PUSH_KEY_REFIDX = "ref_idx"
    const val PUSH_KEY_EPITITLE = "epi_title"
    const val PUSH_SOUND = "sound"
    const val PUSH_PUBLISH_TYPE = "publish_type"
    const val PUSH_KEY_MESSAGE_ID = "messageId"

    /* notification type */
    const val PUSH_MOVE_MAIN = "0"
    /**
     * Move codes are the digit strings "0" to "6", so they compare as text; an Int 1 never equals
     * PUSH_MOVE_EPISODE.
     */
    const val PUSH_MOVE_EPISODE = "1"
    const val PUSH_MOVE_EVENT = "2"
    const val PUSH_MOVE_PURRCHASE = "3"
    const val PUSH_MOVE_LIBRARY = "4"
    const val PUSH_MOVE_MONTHLY = "5"
    const val PUSH_MOVE_TOOWICS = "6"

    /* notification status */
    const val PUSH_STATUS_RECEIVED = "1"
    /**
     * Status codes run from "1" to "3" in the order listed.
     */
    const val PUSH_STATUS_DISPLAYED = "2"
    const val PUSH_STATUS_OPENED = "3"

    /* notification vibrate */
    const val PUSH_SOUND_USER_DEFAULT = "0"
    /**
     * Sound modes use the same digit-string style, "0" to "2".
     */
    const val PUSH_SOUND_VIBRATE = "1"
    const val PUSH_SOUND_SILENT = "2"

    /* deferred deeplink */
    const val SCHEME_DEFERRED_DEEP_LINK = "deferred_deep_link"
    const val LINK_CAMPAIGN = "url"

    /* buttons */
    const val BTN_OK = "btn_ok"
    const val BTN_CANCEL = "btn_cancel"

    /* permission request code */
    const val PERMISSION_PUSH = 8001

    /* intent extra key for a url */
    const val EXTRA_PARAM_URL = "extra_url"

    const val SECRET_KEY_ENCODE = "secret_key_encode"

    /* style */
    const val LEFT = "L"

    /**
     * Gradient endpoints as #RRGGBB strings with no alpha digits.
     */
    const val COLOR_GRADIENT_START = "#FFDDDD"
    const val COLOR_GRADIENT_END = "#FE4140"

    /**
     * Each INAPP_ and PARAM_ behavior pair holds the same value, "try" or "complete", so either
     * name yields the same string.
     */
    const val INSUFFICIENT_COINS = "insufficient_coins"
    const val INAPP_BEHAVIOR_TRY = "try"
    const val PARAM_BEHAVIOR_TRY = "try"
    const val INAPP_BEHAVIOR_COMPLETED = "complete"
    const val PARAM_BEHAVIOR_COMPLETED = "complete"

    const val API_VER_BILLING = "5"

    /**
     * Server codes are short app-specific strings, not ISO codes. Korean is "kr" and Japanese is
     * "jp". Spanish is split into "es" and "mx", Portuguese into "pt" and "br", and "tc" and "sc"
     * name the two Chinese variants.
     */
    const val SERVER_LAN_KR = "kr"
    const val SERVER_LAN_JP = "jp"
    const val SERVER_LAN_ES_ES = "es"
    const val SERVER_LAN_ES_MX = "mx"
    const val SERVER_LAN_PT_BR = "br"
    const val SERVER_LAN_PT_PT = "pt"
    const val SERVER_LAN_FR = "fr"
    const val SERVER_LAN_IT = "it"
    const val SERVER_LAN_DE = "de"
    const val SERVER_LAN_TH = "th"
    const val SERVER_LAN_TC = "tc"
    const val SERVER_LAN_SC = "sc"
    const val SERVER_LAN_EN = "en"

    /**
     * Locales are written language_COUNTRY with an underscore. Each of the 13 has a SERVER_LAN_
     * code with the same suffix; for example, SERVER_LAN_TC "tc" pairs with "zh_TW".
     */
    const val LOCALE_LANGUAGE_KR = "ko_KR"
    const val LOCALE_LANGUAGE_JP = "ja_JP"
    const val LOCALE_LANGUAGE_ES_ES = "es_ES"
    const val LOCALE_LANGUAGE_ES_MX = "es_MX"
    const val LOCALE_LANGUAGE_PT_BR = "pt_BR"
    const val LOCALE_LANGUAGE_PT_PT = "pt_PT"
    const val LOCALE_LANGUAGE_FR = "fr_FR"
    const val LOCALE_LANGUAGE_IT = "it_IT"
    const val LOCALE_LANGUAGE_DE = "de_DE"
    const val LOCALE_LANGUAGE_TH = "th_TH"
    const val LOCALE_LANGUAGE_TC = "zh_TW"
    const val LOCALE_LANGUAGE_SC = "zh_CN"
    const val LOCALE_LANGUAGE_EN = "en_US"

    // Analytics event
    const val ANALYTICS_EVENT_DEFERRED_DEEP_LINK = "Facebook_deferred_deep_link"
    const val ANALYTICS_EVENT_PURCHASE_SUCCESS = "InAppPurchase_Success"
    const val ANALYTICS_EVENT_PURCHASE_OPEN = "InAppPurchase_Open"
    const val ANALYTICS_EVENT_PURCHASE_ADD_TO_CART = "InAppPurchase_AddToCart"
    const val ANALYTICS_EVENT_PURCHASE_BEGIN_CHECKOUT = "InAppPurchase_BeginCheckout"
    const val ANALYTICS_EVENT_PURCHASE_COMPLETED_TO_SERVER = "InAppPurchase_CompletedToServer"

    // Analytics event parameters
    const val ANALYTICS_PARAM_USER_IDX = "UserIdx"
    const val ANALYTICS_PARAM_ORDER_NUM = "OrderNum"
    const val ANALYTICS_PARAM_LANGUAGE = "Language"
    const val ANALYTICS_PARAM_PRODUCT_ID = "ProductId"
    const val ANALYTICS_PARAM_PRICE = "Price"
    const val ANALYTICS_PARAM_PERIOD = "SubPeriod"
    const val ANALYTICS_PARAM_PURCHASE_TIME = "PurchaseTime"

    /**
     * step is the parameter key. The values after it name stages: OPEN, one SELECT_ value each for
     * 1, 3 and 6 months, and two separate success values.
     */
    const val ANALYTICS_PARAM_PURCHASE_STEP = "step"
    const val ANALYTICS_PARAM_PURCHASE_STEP_OPEN = "OPEN"
    const val ANALYTICS_PARAM_PURCHASE_STEP_SELECT_1M = "SELECT_1M"
    const val ANALYTICS_PARAM_PURCHASE_STEP_SELECT_3M = "SELECT_3M"
    const val ANALYTICS_PARAM_PURCHASE_STEP_SELECT_6M = "SELECT_6M"
    const val ANALYTICS_PARAM_PURCHASE_STEP_SUCCESS_SOLSAZA = "SUCCESS_SOLSAZA"
    const val ANALYTICS_PARAM_PURCHASE_STEP_SUCCESS = "SUCCESS"
}
