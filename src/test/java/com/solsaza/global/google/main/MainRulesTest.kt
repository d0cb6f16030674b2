/*
 * Checks the rules the main screen applies beneath its visible jobs, driving a launched
 * MainActivity through its web client, page bridge and bottom bar. Results are read back from the
 * web view's recorded loads and reloads, the preferences, the cookie store and the requests the
 * server recorded. Page URLs are fed to onPageStarted to see which tab lights up and which
 * language gets saved. Viewer and settings results are answered through the activity controller,
 * so the screen's own result handling runs.
 */
package com.solsaza.global.google.main

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import com.solsaza.global.google.Host
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.Util
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

/** The rules under the main screen's jobs: tab and language from a URL, dialog text, returns, session, opt-in dates. */
@RunWith(RobolectricTestRunner::class)
class MainRulesTest {
    /**
     * Set by start before every test; the session and opt-in tests read from it the requests the
     * app made.
     */
    private lateinit var server: ReplacementServer
    /**
     * A getter, so each read builds a new AppPreferences instead of holding one made before the
     * screen ran.
     */
    private val pref get() = AppPreferences(app)

    @Before fun start() { server = Host.start() }

    @Test fun pageUrlPicksTabBarAndLanguage() {
        val main = launchMain().get()
        val bar = main.binding.layoutMainBottomBar
        val tabs = listOf(bar.btnHome, bar.btnGenre, bar.btnWeekly, bar.btnSearch, bar.btnLibrary)
        // Feeds url to the web client as if that page had begun loading, then returns the index of
        // the selected tab in the list above (0 home to 4 library), or null when none is selected.
        fun tabOf(url: String): Int? {
            main.web.webViewClient.onPageStarted(main.binding.webview, url, null)
            return tabs.indexOfFirst { it.isSelected }.takeIf { it >= 0 }
        }
        assertEquals(0, tabOf(HOME))
        assertEquals(1, tabOf("$HOME/webtoon/ranking?genre=3"))
        // The favourite and collected series pages both select the library tab, index 4, though
        // neither is the library button's own recent path.
        assertEquals(4, tabOf("$HOME/webtoon/favorite"))
        assertEquals(4, tabOf("$HOME/webtoon/collected_series"))
        // A notice page belongs to no tab: indexOfFirst gives -1 and takeIf turns it into null.
        assertNull(tabOf("$HOME/notice/3"))
        // An episode page hides the whole bottom bar, and the search page after it shows the bar
        // again, so visibility follows each page start.
        tabOf("$HOME/webtoon/episode/5/1")
        assertEquals(View.GONE, bar.layoutMainBottomBar.visibility)
        assertEquals(3, tabOf("$HOME/webtoon/search"))
        assertEquals(View.VISIBLE, bar.layoutMainBottomBar.visibility)
        assertEquals(2, tabOf(HOST + "fr/webtoon/ongoing_all")) // another language: locale and tab URLs follow
        // The site's own login path and an outside sign-in page must not reset the saved language
        // either.
        tabOf(HOST + "auth/login")
        tabOf("https://accounts.google.com/signin")
        tabOf(HOST) // the bare host and another site's plain http page keep the language
        tabOf("http://example.com/news")
        // language holds a locale tag and serverLanguage the URL segment, so the fr pages above
        // give fr_FR and fr.
        assertEquals(listOf("fr_FR", "fr"), listOf(pref.language, pref.serverLanguage))
        bar.btnGenre.performClick()
        // With fr saved, the genre tab builds its URL under fr rather than under HOME.
        assertEquals(HOST + "fr/webtoon/ranking", main.web.lastLoadedUrl)
    }

    /**
     * A parsed message comes back only for JSON text, and absent keys become null fields. Plain
     * text, an empty string, the word null, a bare number and broken JSON all give null, and the
     * loop passes each input as the assertion message so a failure names its case.
     */
    @Test fun dialogTextIsReadAsJsonOnlyWhenItIsJson() {
        val full = Util.stringToMessageJson("""{"msg":"Saved","btn_ok":"Fine","btn_cancel":"Back"}""")!!
        assertEquals(listOf("Saved", "Fine", "Back"), listOf(full.msg, full.btn_ok, full.btn_cancel))
        val bare = Util.stringToMessageJson("""{"msg":"Saved"}""")!!
        assertEquals(listOf("Saved", null, null), listOf(bare.msg, bare.btn_ok, bare.btn_cancel))
        for (plain in listOf("Delete it?", "", "null", "12", "{broken")) assertNull(plain, Util.stringToMessageJson(plain))
    }

    /**
     * Opens a detail page three times and answers the viewer a different way each time. An OK
     * result with a jp list URL loads that list, saves jp as the language and does not reload. A
     * cancelled result changes nothing. An OK result with no extras reloads once.
     */
    @Test fun viewerReturnLoadsTheListInItsLanguageOrKeepsOrReloadsThePage() {
        val controller = launchMain()
        val main = controller.get()
        main.bridge.openDetail("$HOME/webtoon/detail/5")
        // Baseline count, so that reloads made during launch are not counted.
        val reloads = main.web.reloadInvocations
        controller.answer(main.startedForResult(), Activity.RESULT_OK,
            Intent().putExtra("extra_list_url", "/jp/webtoon/list/5").putExtra("extra_url", "/jp/webtoon/list/5"))
        // The relative /jp/ path is joined to HOST without its leading slash, giving HOST +
        // jp/webtoon/list/5.
        assertEquals(HOST + "jp/webtoon/list/5", main.web.lastLoadedUrl)
        assertEquals(reloads, main.web.reloadInvocations)
        assertEquals(listOf("ja_JP", "jp"), listOf(pref.language, pref.serverLanguage))
        main.binding.layoutMainBottomBar.btnHome.performClick()
        // The home tab now loads HOST + jp, so the language saved from the viewer result carries
        // over to the tab URLs.
        assertEquals(HOST + "jp", main.web.lastLoadedUrl)
        main.bridge.openDetail("$HOME/webtoon/detail/6") // Back from the viewer keeps the page
        controller.answer(main.startedForResult(), Activity.RESULT_CANCELED, null)
        assertEquals(reloads, main.web.reloadInvocations)
        main.bridge.openDetail("$HOME/webtoon/detail/7") // no list to show: the page reloads
        controller.answer(main.startedForResult(), Activity.RESULT_OK, Intent())
        assertEquals(reloads + 1, main.web.reloadInvocations)
    }

    /**
     * Selects search, records the search page in history, then recreates the activity. The new
     * instance must restore the selected tab and the page URL, and its reload count of 0 shows it
     * got there without reloading.
     */
    @Test fun recreatedScreenKeepsItsPageAndTabWithoutReload() {
        val controller = launchMain()
        controller.get().binding.layoutMainBottomBar.btnSearch.performClick()
        controller.get().web.pushEntryToHistory("$HOME/webtoon/search")
        controller.recreate()
        val main = controller.get()
        assertTrue(main.binding.layoutMainBottomBar.btnSearch.isSelected)
        assertEquals("$HOME/webtoon/search", main.binding.webview.url)
        assertEquals(0, main.web.reloadInvocations)
    }

    /**
     * Login takes two bridge calls: the user index 77 comes first, then the web token that makes
     * the app call try_login.
     */
    @Test fun sessionCookieIsKeptSentBackAndSharedWithThePage() {
        val main = launchMain().get()
        main.bridge.notifyLoginUserInfo("77")
        // Each bridge call is followed by a wait for the page load it causes, matched by a piece
        // of the loaded URL.
        main.awaitLoad { "notifyLoginUserInfo" in it }
        main.bridge.doAppLogin("web-token-1")
        main.awaitLoad { "/auth/app_login/" in it }
        // single() also requires that exactly one cookie was stored; substringBefore keeps only
        // its name=value part, dropping any attributes after the first semicolon.
        val session = pref.cookie!!.single().substringBefore(';')
        assertTrue(session.startsWith("stub_session="))
        // The stored session must be the cookie sent back on try_login and must also be in
        // CookieManager's cookies for HOST, so the web page shares it.
        assertEquals(session, server.requests("try_login").single().cookie())
        assertTrue(session in CookieManager.getInstance().getCookie(HOST))
        val call = server.requests("try_login").single()
        // The query carries os A, the user index given to notifyLoginUserInfo and the device id
        // Host reports.
        assertEquals(listOf("A", "77", Host.DEVICE_ID), listOf("os", "user_idx", "device_id").map { call.query()[it] })
    }

    /**
     * Declining the opt-in saves today's date, and a second request on the same day shows no
     * dialog. Once the date is moved back, the dialog returns and its positive button opens app
     * notification settings with request code 2001. On return with the permission granted, event Y
     * and cs N reach the server and event Y is saved.
     */
    @Test fun favoriteOptInWithoutPermissionWaitsThirtyDaysThenGoesThroughSettings() {
        val controller = launchMain()
        val main = controller.get()
        // Idles up to the 300 limit with a condition that never holds, giving the dialog time to
        // appear or not.
        fun ask() = main.bridge.notifyFavoriteOn().also { Host.idleUntil(300) { false } }
        ask()
        shownDialog()!!.click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(LocalDate.now().toString(), pref.latestDateFavoriteNotiDevice)
        ask()
        assertNull(shownDialog())
        // 31 days back is one day past the thirty-day wait named in the test.
        pref.latestDateFavoriteNotiDevice = LocalDate.now().minusDays(31).toString()
        ask()
        shownDialog()!!.click()
        val settings = main.startedForResult()
        assertEquals(listOf(Settings.ACTION_APP_NOTIFICATION_SETTINGS, 2001), listOf(settings.intent.action, settings.requestCode))
        // The value saved here is what the server must receive as cs below.
        pref.appNotiCS = "N"
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller.answer(settings, Activity.RESULT_CANCELED, null)
        // Polls until the device's push setting shows cs N; the ?. chain lets the poll run while
        // the server holds no record yet.
        Host.idleUntil { server.pushSetting(Host.DEVICE_ID)?.get("cs")?.asString == "N" }
        assertEquals(listOf("Y", "N"), listOf("event", "cs").map { server.pushSetting(Host.DEVICE_ID)[it].asString })
        assertEquals("Y", pref.appNotiEventRecommend)
    }
}
