/*
 * Application class that owns process-wide startup and state: it installs MultiDex, starts
 * Firebase Crashlytics and the Facebook SDK, and tracks foreground versus background through a
 * process lifecycle observer. Lifecycle events update appStatus and are forwarded to a single
 * optional IListenerLifecycle. setLocale takes the language stored in AppPreferences, fills it
 * from the device locale when it is empty, and returns a Context set to that locale. onCreate must
 * run first, because it stores the instance and Hilt injects the preferences there.
 */
package com.solsaza.global.google

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsaza.global.google.common.AnalyticsEventLogger
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class AppController : Hilt_AppController() {

    @Inject
    lateinit var analyticsEventLogger: AnalyticsEventLogger

    @Inject
    lateinit var appPref: AppPreferences

    /**
     * Starts as BACKGROUND until the process observer delivers its first ON_START.
     */
    private var appStatus = AppStatus.BACKGROUND

    /**
     * Only one listener is held; each setLifecycleListener call replaces the previous one, and
     * events are dropped while it is null.
     */
    private var lifecycleListener: IListenerLifecycle? = null

    val agent: String
        get() = this.getString(R.string.app_agent)

    val appVer: String
        get() = "1.6.7"

    val deviceOsVer: String
        get() = Build.VERSION.RELEASE

    val timeZone: String
        get() = Util.getTimezone()

    /**
     * Fills the app_update_url format string with the package name.
     */
    val updateUrl: String
        get() = this.getString(R.string.app_update_url, "com.solsaza.global.google")

    private val localeSign: String
        get() {
            LogUtil.e("## getLocaleSign ##")
            val locale = Util.getLocaleLanguage()
            // Maps the device language to one of the codes setLocale understands. Chinese other
            // than zh_TW becomes zh_CN, so zh_HK gives zh_CN. Spanish other than es_ES becomes
            // es_MX, so es_AR gives es_MX. Portuguese other than pt_BR falls back to en_US, so
            // pt_PT gives en_US. These checks match substrings, so any value containing zh, es or
            // pt is taken by those branches before the exact matches below.
            return if (locale.contains("zh", true)) {
                if (locale.equals("zh_TW", true)) {
                    "zh_TW"
                } else {
                    "zh_CN"
                }
            } else if (locale.contains("es", true)) {
                if (locale.equals("es_ES", true)) {
                    "es_ES"
                } else {
                    "es_MX"
                }
            } else if (locale.equals("ja_JP", true)) {
                "ja_JP"
            } else if (locale.contains("pt", true)) {
                if (locale.equals("pt_BR", true)) {
                    "pt_BR"
                } else {
                    "en_US"
                }
            } else if (locale.equals("it_IT", true)) {
                "it_IT"
            } else if (locale.equals("fr_FR", true)) {
                "fr_FR"
            } else if (locale.equals("de_DE", true)) {
                "de_DE"
            } else if (locale.equals("th_TH", true)) {
                "th_TH"
            } else {
                "en_US"
            }
        }

    /**
     * 현재 앱이 BG인지 확인하는 함수
     */
    val isAppInBackground: Boolean
        get() = this.appStatus == AppStatus.BACKGROUND

    protected override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Runs here, before onCreate, so classes from secondary dex files can load when the rest
        // of startup touches them.
        MultiDex.install(this)
    }

    fun onAppInBackground() {
        LogUtil.e("### onAppInBackground ###")
        appStatus = AppStatus.BACKGROUND
        this.lifecycleListener?.onBackground()
    }

    fun onAppInForeground() {
        LogUtil.e("### onAppInForeground ###")
        appStatus = AppStatus.FOREGROUND
        this.lifecycleListener?.onForeground()
    }

    override fun onCreate() {
        // Hilt injects analyticsEventLogger and appPref during this call, so they are usable only
        // after it returns.
        super.onCreate()
        instance = this
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
                when (event) {
                    // ProcessLifecycleOwner sends ON_START when the first activity starts and
                    // ON_STOP after the last one stops, so moving between activities does not
                    // toggle appStatus.
                    Lifecycle.Event.ON_START -> {
                        LogUtil.e("#### LifecycleObserver :: onStart :: App In Foreground ####")
                        this@AppController.onAppInForeground()
                    }

                    Lifecycle.Event.ON_STOP -> {
                        LogUtil.e("#### LifecycleObserver :: onStop :: App In Background ####")
                        this@AppController.onAppInBackground()
                    }

                    else -> {}
                }
            })

        FirebaseApp.initializeApp(this.applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    fun setLifecycleListener(lifecycleListener: IListenerLifecycle) {
        this.lifecycleListener = lifecycleListener
    }

    fun setLocale(): Context {
        // A null stored language skips this fill and falls through to the Locale.US branch below;
        // only an empty string triggers detection.
        if (appPref.language?.isEmpty() == true) {
            appPref.language = this.localeSign
        }
        var locale: Locale? = null
        when (appPref.language) {
            "de_DE" -> locale = Locale("de", "DE")
            "es_ES" -> locale = Locale("es", "ES")
            "es_MX" -> locale = Locale("es", "MX")
            "fr_FR" -> locale = Locale.FRANCE
            "it_IT" -> locale = Locale.ITALY
            "ja_JP" -> locale = Locale.JAPAN
            "pt_BR" -> locale = Locale("pt", "BR")
            "pt_PT" -> locale = Locale("pt", "PT")
            "th_TH" -> locale = Locale("th", "TH")
            "zh_CN" -> locale = Locale.SIMPLIFIED_CHINESE
            "zh_TW" -> locale = Locale.TRADITIONAL_CHINESE
            else -> locale = Locale.US
        }

        LogUtil.e("setLocale :: locale :: " + locale)
        // Changes the process-wide default Locale, which affects formatting everywhere, not just
        // resource lookup.
        Locale.setDefault(locale)

        val config = resources.configuration
        config.setLocale(locale)
        // Callers must use the returned Context to read resources in the chosen language.
        return createConfigurationContext(config)
    }

    interface IListenerLifecycle {
        fun onBackground()

        fun onForeground()
    }

    enum class AppStatus {
        BACKGROUND,
        FOREGROUND
    }

    companion object {
        /**
         * Assigned in onCreate; stays null until the application has been created.
         */
        private var instance: AppController? = null

        @get:Synchronized
        val globalAppController: AppController
            get() = instance ?: AppController()
    }
}
