/*
 * Each test starts MainActivity through launchMain, takes the JSBridge its WebView exposes, and
 * calls one bridge method directly, as the page's script would. The test then reads the effect
 * back through MainKit: the next started intent, the last URL the WebView loaded, AppPreferences,
 * or what the replacement server recorded. nextStarted removes each intent it returns and skips
 * permission requests, so consecutive calls check the starts in order.
 */
package com.solsaza.global.google.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.robolectric.shadows.ShadowLog
import android.util.Base64
import android.view.View
import com.solsaza.global.google.Host
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.inapp.PurchaseActivity
import com.solsaza.global.google.view.activity.SettingActivity
import com.solsaza.global.google.view.activity.ViewerActivity
import com.solsaza.global.google.view.activity.WebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

/** Job 4: each bridge call of the page ("solsazaGlobal") reaches the main screen's handler. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    private lateinit var server: ReplacementServer
    /**
     * A new AppPreferences is built on each read, so assertions see what is stored at that moment.
     */
    private val pref get() = AppPreferences(app)

    @Before fun start() { server = Host.start() }

    /**
     * The visibility may change only after the main looper runs, so each step idles first. The
     * result of idleUntil is ignored, and the assertion after it reports a timeout.
     */
    @Test fun appBarDownHidesAndAppBarUpShowsTheBottomBar() {
        val main = launchMain().get()
        val bar = main.binding.layoutMainBottomBar.layoutMainBottomBar
        main.bridge.appBarDown()
        Host.idleUntil { bar.visibility == View.GONE }
        assertEquals(View.GONE, bar.visibility)
        main.bridge.appBarUp()
        Host.idleUntil { bar.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test fun loginUserInfoIsStoredSentAndAnsweredThenLogOutClearsIt() {
        val main = launchMain().get()
        main.bridge.notifyLoginUserInfo("77")
        // The page is answered with a callback call carrying '0000'. The id is both stored and
        // sent to the server's device record as user_idx.
        assertEquals("javascript:apps.callback('notifyLoginUserInfo', '0000')", main.awaitLoad { "notifyLoginUserInfo" in it })
        assertEquals("77", pref.userIdx)
        assertEquals("77", server.device(Host.DEVICE_ID)["user_idx"].asString)
        main.bridge.notifyLogOut()
        // Logging out clears the stored id to the empty string.
        Host.idleUntil { pref.userIdx == "" }
        assertEquals("", pref.userIdx)
    }

    @Test fun openDetailAndOpenViewerStartTheViewer() {
        val main = launchMain().get()
        main.bridge.openDetail("$HOME/webtoon/detail/5")
        assertEquals("$HOME/webtoon/detail/5", nextStarted()!!.getStringExtra("extra_url"))
        // The viewer gets the page's JSON unchanged, under extra_url_obj rather than extra_url.
        main.bridge.openViewer("""{"url":"/en/webtoon/episode/5/1"}""")
        val viewer = nextStarted()!!
        assertEquals(ViewerActivity::class.java.name, viewer.component?.className)
        assertEquals("""{"url":"/en/webtoon/episode/5/1"}""", viewer.getStringExtra("extra_url_obj"))
    }

    @Test fun purchaseCallsOpenThePurchaseScreenWithTheirExtrasAndItsRedirectIsLoaded() {
        val controller = launchMain()
        val main = controller.get()
        main.bridge.notifyInAppViewOpen()
        assertEquals(PurchaseActivity::class.java.name, nextStarted()!!.component?.className)
        main.bridge.openInApp("""{"tab":"coin"}""")
        assertEquals("""{"tab":"coin"}""", nextStarted()!!.getStringExtra("inAppObj"))
        main.bridge.notifyInAppCoinViewOpen("12", "300")
        val coins = nextStarted()!!
        assertEquals(listOf("12", "300"), listOf(coins.getStringExtra("web_user_idx"), coins.getStringExtra("insufficient_coins")))
        assertEquals("12", pref.webUserIdx)
        val purchase = main.startedForResult()
        // Request code 1001 identifies the start whose result is handed back below.
        assertEquals(1001, purchase.requestCode)
        // answer pauses and stops the screen, delivers RESULT_OK with the relative redirect
        // "/en/thanks", then resumes it. The WebView then loads that path on the replacement host,
        // which is HOME followed by /thanks.
        controller.answer(purchase, Activity.RESULT_OK, Intent().putExtra("redirect_url", "/en/thanks"))
        assertEquals("$HOME/thanks", main.web.lastLoadedUrl)
    }

    @Test fun doAppLoginTradesTheTokenAndLoadsTheLoginPage() {
        val main = launchMain().get()
        // The page URL is taken before the call, because the server record must name the page that
        // asked for the login.
        val page = main.binding.webview.url
        main.bridge.doAppLogin("web-token-1")
        val loaded = main.awaitLoad { "/auth/app_login/" in it }
        // single() fails unless exactly one login token was issued. Its record holds the web token
        // and the page URL, and its token ends the loaded login URL.
        val issued = server.loginTokens().single()
        assertEquals(listOf("web-token-1", page), listOf(issued["web_token"].asString, issued["url"].asString))
        assertEquals("$HOME/auth/app_login/" + issued["token"].asString, loaded)
    }

    @Test fun openWebviewAndOpenWindowStartTheWebScreenAndTheBrowser() {
        val main = launchMain().get()
        main.bridge.openWebview("$HOME/terms")
        val web = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("$HOME/terms", web.getStringExtra("extra_url"))
        main.bridge.openWindow("https://example.com/help")
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/help", browser.dataString)
        // The browser intent must carry FLAG_ACTIVITY_NEW_TASK; the bitwise test passes whatever
        // other flags are also set.
        assertTrue(browser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test fun notifyReviewAsksPlayForTheReviewFlow() {
        launchMain().get().bridge.notifyReview("episode_end")
        val asked = "ReviewService : requestInAppReview (${app.packageName})" // Play's review library notes each request
        // Waits for the review library's log line naming this package; the assertion repeats the
        // check so that a timeout fails.
        Host.idleUntil { ShadowLog.getLogs().any { asked in it.msg } }
        assertTrue(ShadowLog.getLogs().any { asked in it.msg })
    }

    @Test fun notifyLogoutSignsOutOfTheProvider() {
        // The test then expects notifyLogout("google") to leave GoogleSignIn with no last
        // signed-in account.
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "g-id-token"))
        launchMain().get().bridge.notifyLogout("google")
        Host.idleUntil { GoogleSignIn.getLastSignedInAccount(app) == null }
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
    }

    @Test fun getAppInfoAnswersWithTheDeviceInBase64() {
        val main = launchMain().get()
        main.bridge.getAppInfo()
        val js = main.awaitLoad { it.startsWith("javascript:") }!!
        // The regex captures the single-quoted argument of the getAppInfo callback, which is
        // Base64 of a JSON object.
        val code = Regex("""^javascript:apps\.callback\('getAppInfo', '([^']*)'\)$""").find(js)!!.groupValues[1]
        val info = JSONObject(String(Base64.decode(code, Base64.DEFAULT)))
        // device_id must be the ANDROID_ID that Host wrote for the device.
        assertEquals(Host.DEVICE_ID, info.getString("device_id"))
        assertEquals(app.appVer, info.getString("app_ver"))
    }

    @Test fun notifyPushSettingOpensSettings() {
        launchMain().get().bridge.notifyPushSetting()
        assertEquals(SettingActivity::class.java.name, nextStarted()!!.component?.className)
    }

    @Test fun favoriteAndCsOptInsAskThenSendTheSetting() {
        // The permission is granted and both settings start at N, so each opt-in begins from off.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        pref.appNotiEventRecommend = "N"
        pref.appNotiCS = "N"
        val main = launchMain().get()
        main.bridge.notifyFavoriteOn()
        Host.idleUntil { shownDialog() != null }
        // Accepting the favorite opt-in turns on only the event setting; the server then holds
        // event Y and cs N.
        shownDialog()!!.click()
        // The safe calls allow for no setting being recorded for the device yet; the wait ends
        // once the first send arrives.
        Host.idleUntil { server.pushSetting(Host.DEVICE_ID)?.get("cs")?.asString == "N" }
        assertEquals("Y", pref.appNotiEventRecommend)
        assertEquals(listOf("Y", "N"), listOf("event", "cs").map { server.pushSetting(Host.DEVICE_ID)[it].asString })
        main.bridge.notifyCSSubmit()
        Host.idleUntil { shownDialog() != null }
        // Accepting the CS opt-in turns cs on, both in preferences and on the server.
        shownDialog()!!.click()
        Host.idleUntil { server.pushSetting(Host.DEVICE_ID)["cs"].asString == "Y" }
        assertEquals("Y", pref.appNotiCS)
        assertEquals("Y", server.pushSetting(Host.DEVICE_ID)["cs"].asString)
    }
}
