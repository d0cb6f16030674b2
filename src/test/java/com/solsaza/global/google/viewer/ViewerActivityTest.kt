/*
 * Opens ViewerActivity under Robolectric with a single extra and drives it the way its page would,
 * through the JSBridge it registers on the webview as solsazaGlobal. detail sends episode details
 * as setDetailInfo JSON. The tests then check the titles, which bottom bar shows and how its
 * buttons are enabled and styled, and the URLs the viewer returns in its result intent when it
 * closes by list, close, next, back or the page's closeDetail. Other tests follow episode changes,
 * link handling, toolbar hide and show, purchase hand-offs and the page's alert and confirm
 * dialogs.
 */
package com.solsaza.global.google.viewer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.JsResult
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.R
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.helper.JSBridge
import com.solsaza.global.google.inapp.PurchaseActivity
import com.solsaza.global.google.view.activity.MainActivity
import com.solsaza.global.google.view.activity.ViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The viewer: opened by intent or by the page's bridge calls inside it. */
@RunWith(RobolectricTestRunner::class)
class ViewerActivityTest {
    private val base = "http://127.0.0.1:18512/"
    private val app get() = ApplicationProvider.getApplicationContext<AppController>()

    @Before fun setUp() { Host.start() }

    /**
     * setup() runs the whole lifecycle to a visible activity before the test touches it.
     */
    private fun open(extra: String, value: String) = Robolectric.buildActivity(ViewerActivity::class.java,
        Intent(app, ViewerActivity::class.java).putExtra(extra, value)).setup().get()

    /**
     * The bridge object the activity itself registered, so calls run the viewer's own handlers.
     */
    private fun ViewerActivity.page() = shadowOf(binding.webview).getJavascriptInterface("solsazaGlobal") as JSBridge
    private fun ViewerActivity.loaded() = shadowOf(binding.webview).lastLoadedUrl
    /**
     * Builds setDetailInfo JSON as the page sends it; a null url is printed by the template as the
     * JSON literal null. prev and next go in as enable_priv and enable_next.
     */
    private fun ViewerActivity.detail(dir: String, prev: Int, next: Int, url: String? = "/en/webtoon/detail/7/3") {
        page().setDetailInfo("""{"title":"Moon","sub_title":"Ep 3","episode_url":${url?.let { "\"$it\"" }},""" +
            """"next_btn_dir":"$dir","enable_priv":$prev,"enable_next":$next}""")
        // Lets any work the bridge queued on the main looper run before the asserts.
        idle()
    }
    private fun ViewerActivity.result() = shadowOf(this).resultIntent
    /**
     * Advances the main looper clock one second, so delayed tasks due by then also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    /**
     * Resource id the compound drawable was made from; index 0 is the left drawable and 2 the
     * right, as TextView orders them.
     */
    private fun Button.icon(i: Int) = shadowOf(compoundDrawables[i]).createdFromResId

    @Test fun opensEpisodeShowsPageDetailsAndReturnsToList() {
        val viewer = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        // The relative path is loaded against base.
        assertEquals(base + "en/webtoon/detail/7/3", viewer.loaded())

        viewer.detail("R", 1, 1)
        assertEquals("Moon", viewer.binding.txtTitle.text.toString())
        assertEquals("Ep 3", viewer.binding.txtEp.text.toString())
        viewer.binding.layoutIncludedBottom.btnNext.performClick()
        // Next and prev call the page's own apps functions through javascript: URLs.
        assertEquals("javascript:apps.clickNextBtn()", viewer.loaded())
        viewer.binding.layoutIncludedBottom.btnPrev.performClick()
        assertEquals("javascript:apps.clickPrevBtn()", viewer.loaded())

        viewer.binding.layoutIncludedBottom.btnList.performClick()
        // The list button finishes with RESULT_OK and returns the path from episode_url
        // /en/webtoon/detail/7/3, without its leading slash, in both extras.
        assertTrue(viewer.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        assertEquals("en/webtoon/detail/7/3", viewer.result().getStringExtra(ViewerActivity.EXTRA_PARAM_URL))
        assertEquals("en/webtoon/detail/7/3", viewer.result().getStringExtra(ViewerActivity.EXTRA_LIST_URL))
    }

    @Test fun detailInfoSetsBarSideEnabledStateAndStyling() {
        val viewer = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        val bar = viewer.binding.layoutIncludedBottom
        val reversed = viewer.binding.layoutIncludedBottomReverse
        // 0xFFFFFFFF is a Long in Kotlin, so toInt gives the ARGB colour as an Int, -1 here.
        val white = 0xFFFFFFFF.toInt()
        val grey = 0xFF707070.toInt()

        // Only "L" reverses; only 1 enables; next is restyled, never disabled.
        viewer.detail("L", 0, 0)
        // L shows the reversed bar instead of the normal one; there the next button keeps its Next
        // label, with its arrow as the left drawable.
        assertEquals(View.GONE, bar.root.visibility)
        assertEquals(View.VISIBLE, reversed.root.visibility)
        assertEquals("Next", reversed.btnNext.text.toString())
        assertEquals("Prev", reversed.btnPrev.text.toString())
        assertFalse(reversed.btnPrev.isEnabled)
        assertTrue(reversed.btnNext.isEnabled)
        // With enable_next 0 the button stays enabled but turns grey with the disabled arrow.
        assertEquals(grey, reversed.btnNext.currentTextColor)
        assertEquals(R.drawable.btn_prev_viewer_disabled, reversed.btnNext.icon(0))
        viewer.detail("L", 1, 1)
        assertTrue(reversed.btnPrev.isEnabled)
        assertEquals(white, reversed.btnNext.currentTextColor)
        assertEquals(R.drawable.btn_prev_viewer, reversed.btnNext.icon(0))
        reversed.btnPrev.performClick()
        assertEquals("javascript:apps.clickPrevBtn()", viewer.loaded())
        reversed.btnNext.performClick()
        assertEquals("javascript:apps.clickNextBtn()", viewer.loaded())

        // Lower-case l and the value 2 count as neither L nor 1.
        viewer.detail("l", 2, 2, url = null)
        assertEquals(View.VISIBLE, bar.root.visibility)
        assertEquals(View.GONE, reversed.root.visibility)
        assertFalse(bar.btnPrev.isEnabled)
        assertEquals(grey, bar.btnNext.currentTextColor)
        assertEquals(R.drawable.btn_next_viewer_disabled, bar.btnNext.icon(2))
        viewer.detail("R", 1, 1, url = null)
        assertTrue(bar.btnPrev.isEnabled)
        assertEquals(white, bar.btnNext.currentTextColor)
        assertEquals(R.drawable.btn_next_viewer, bar.btnNext.icon(2))

        // A detail without episode_url keeps the reload URL; the list button returns it.
        bar.btnList.performClick()
        assertEquals("en/webtoon/detail/7/3", viewer.result().getStringExtra(ViewerActivity.EXTRA_LIST_URL))
    }

    @Test fun closeNextAndBackReturnTheStoredListUrl() {
        val obj = """{"viewerUrl":"${base}en/webtoon/detail/7/3","listUrl":"en/webtoon/list/7"}"""
        val viewer = open(ViewerActivity.EXTRA_URL_OBJ, obj)
        assertEquals(base + "en/webtoon/detail/7/3", viewer.loaded())
        viewer.binding.btnClose.performClick()
        assertFalse(viewer.isFinishing) // nothing to return before the page sent its details
        viewer.detail("R", 1, 1)
        viewer.binding.btnClose.performClick()
        assertTrue(viewer.isFinishing)
        // Close returns the episode path and the listUrl stored from the opening JSON.
        assertEquals("en/webtoon/detail/7/3", viewer.result().getStringExtra(ViewerActivity.EXTRA_PARAM_URL))
        assertEquals("en/webtoon/list/7", viewer.result().getStringExtra(ViewerActivity.EXTRA_LIST_URL))

        // Next on the last episode closes as Close does; back does the same.
        val last = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/9")
        last.detail("R", 1, 0, "/en/webtoon/detail/7/9")
        // enable_next 0 makes next close the viewer.
        last.binding.layoutIncludedBottom.btnNext.performClick()
        assertTrue(last.isFinishing)
        assertEquals("en/webtoon/detail/7/9", last.result().getStringExtra(ViewerActivity.EXTRA_PARAM_URL))
        // Opened by a path, this viewer has no stored list URL, so this ending returns none; only
        // the list button returns the reload URL.
        assertNull(last.result().getStringExtra(ViewerActivity.EXTRA_LIST_URL))

        val back = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        back.detail("L", 1, 1)
        // Back closes too, here with the reversed bar showing.
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(back.isFinishing)
        assertEquals("en/webtoon/detail/7/3", back.result().getStringExtra(ViewerActivity.EXTRA_PARAM_URL))

        // The page's closeDetail returns its own URL alone; an empty one is ignored.
        val closed = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        closed.page().closeDetail(""); idle()
        assertFalse(closed.isFinishing)
        closed.page().closeDetail("en/webtoon/list/7"); idle()
        assertTrue(closed.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(closed).resultCode)
        assertEquals("en/webtoon/list/7", closed.result().getStringExtra(ViewerActivity.EXTRA_PARAM_URL))
        assertFalse(closed.result().hasExtra(ViewerActivity.EXTRA_LIST_URL))
    }

    @Test fun pageOpensOtherEpisodesInTheSameViewer() {
        // An absolute URL on the web host loads unchanged.
        val viewer = open(ViewerActivity.EXTRA_PARAM_URL, base + "en/webtoon/detail/7/3")
        assertEquals(base + "en/webtoon/detail/7/3", viewer.loaded())
        // openDetail and openViewer reload this viewer rather than starting a new one; openViewer
        // also stores its listUrl.
        viewer.page().openDetail("en/webtoon/detail/7/4"); idle()
        assertEquals(base + "en/webtoon/detail/7/4", viewer.loaded())
        viewer.page().openViewer("""{"viewerUrl":"en/webtoon/detail/8/1","listUrl":"en/webtoon/list/8"}"""); idle()
        assertEquals(base + "en/webtoon/detail/8/1", viewer.loaded())

        // A link on the web host is loaded with the page it came from as Referer; others are not.
        val wv = viewer.binding.webview
        val client = shadowOf(wv).webViewClient
        client.shouldOverrideUrlLoading(wv, base + "en/webtoon/detail/8/2")
        assertEquals(base + "en/webtoon/detail/8/2", viewer.loaded())
        assertEquals(base + "en/webtoon/detail/8/1", shadowOf(wv).lastAdditionalHttpHeaders["Referer"])
        client.shouldOverrideUrlLoading(wv, "https://elsewhere.example/x")
        // The foreign link was not loaded: the last loaded URL is still the one before.
        assertEquals(base + "en/webtoon/detail/8/2", viewer.loaded())

        viewer.detail("R", 1, 1, "/en/webtoon/detail/8/2")
        viewer.binding.btnClose.performClick()
        // Close returns the listUrl that openViewer stored.
        assertEquals("en/webtoon/list/8", viewer.result().getStringExtra(ViewerActivity.EXTRA_LIST_URL))
    }

    @Test fun toolbarEventsHideAndShowTheBarsAndTooltipBringsThemBack() {
        val viewer = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        viewer.detail("L", 1, 1)
        val toolbar = viewer.binding.toolbar
        // With L, the reversed bar is the one the toolbar events move.
        val bottom = viewer.binding.layoutIncludedBottomReverse.layoutBottom
        val tooltip = viewer.binding.tooltipLayout

        viewer.page().sendToolbarTooltipEvent(); idle()
        // The tooltip event shows the tooltip with the viewer_tooltip text.
        assertEquals(View.VISIBLE, tooltip.visibility)
        assertEquals(viewer.getString(R.string.viewer_tooltip), viewer.binding.tooltipCenter.text.toString())
        viewer.page().sendToolbarEvent("off"); idle()
        // off slides the toolbar up and the bottom bar down by their own heights and hides the
        // tooltip.
        assertEquals(-toolbar.height.toFloat(), toolbar.translationY)
        assertEquals(bottom.height.toFloat(), bottom.translationY)
        // Nonzero heights make the translation asserts above meaningful rather than 0 equals 0.
        assertTrue(toolbar.height > 0 && bottom.height > 0)
        assertEquals(View.GONE, tooltip.visibility)
        // An unknown value leaves the bars where they are.
        viewer.page().sendToolbarEvent("maybe"); idle()
        assertEquals(-toolbar.height.toFloat(), toolbar.translationY)
        // Case is ignored: ON brings both bars back to 0.
        viewer.page().sendToolbarEvent("ON"); idle()
        assertEquals(0f, toolbar.translationY)
        assertEquals(0f, bottom.translationY)

        viewer.page().sendToolbarEvent("Off"); idle()
        // The tooltip event also brings hidden bars back.
        viewer.page().sendToolbarTooltipEvent(); idle()
        assertEquals(0f, toolbar.translationY)
        assertEquals(0f, bottom.translationY)
        assertEquals(View.VISIBLE, tooltip.visibility)

        viewer.binding.layoutIncludedBottomReverse.btnList.performClick()
        assertEquals("en/webtoon/detail/7/3", viewer.result().getStringExtra(ViewerActivity.EXTRA_LIST_URL))
    }

    @Test fun purchaseCallsOpenTheStoreAndItsResultClosesTheViewer() {
        val viewer = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        viewer.detail("R", 1, 1)
        // openInApp starts PurchaseActivity for a result, passing the JSON on as inAppObj.
        viewer.page().openInApp("""{"product":"coin_100"}"""); idle()
        val started = shadowOf(viewer).nextStartedActivityForResult
        assertEquals(PurchaseActivity::class.java.name, started.intent.component?.className)
        assertEquals("""{"product":"coin_100"}""", started.intent.getStringExtra("inAppObj"))

        // Paid with a redirect: back to the main screen on it.
        shadowOf(viewer).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("redirect_url", "/en/thanks"))
        val main = shadowOf(viewer).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // Exactly these two flags, so an existing MainActivity is brought to the front rather than
        // stacked again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, main.flags)
        assertEquals("/en/thanks", main.getStringExtra("redirect_url"))
        assertTrue(viewer.isFinishing)

        // Not paid: the viewer returns its episode.
        val unpaid = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        unpaid.detail("R", 1, 1)
        // notifyInAppViewOpen starts the same screen without any inAppObj.
        unpaid.page().notifyInAppViewOpen(); idle()
        val again = shadowOf(unpaid).nextStartedActivityForResult
        assertNull(again.intent.getStringExtra("inAppObj"))
        // A cancelled result with no data ends the viewer, which returns its episode path.
        shadowOf(unpaid).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        assertTrue(unpaid.isFinishing)
        assertEquals("en/webtoon/detail/7/3", unpaid.result().getStringExtra(ViewerActivity.EXTRA_PARAM_URL))

        // Coin shortfall: the user is kept and the store opens in place of the viewer.
        val coins = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        // The coin shortfall call starts PurchaseActivity directly, not for a result, and the
        // viewer finishes.
        coins.page().notifyInAppCoinViewOpen("55", "3"); idle()
        val store = shadowOf(coins).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, store.component?.className)
        assertEquals("55", store.getStringExtra("web_user_idx"))
        assertEquals("3", store.getStringExtra("insufficient_coins"))
        // The user index is saved under both preference fields.
        assertEquals("55", AppPreferences(app).webUserIdx)
        assertEquals("55", AppPreferences(app).userIdx)
        assertTrue(coins.isFinishing)
    }

    @Test fun pageAlertsAndConfirmsAreAnsweredThroughDialogs() {
        val viewer = open(ViewerActivity.EXTRA_PARAM_URL, "en/webtoon/detail/7/3")
        val wv = viewer.binding.webview
        val chrome = shadowOf(wv).webChromeClient
        // Counts JsResult receiver calls; the asserts expect only the alert's OK to reach it.
        var confirmed = 0
        fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
        fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

        // A JSON message supplies the dialog text as msg and the OK label as btn_ok.
        chrome.onJsAlert(wv, base, """{"msg":"Not enough coins","btn_ok":"Got it"}""", JsResult { confirmed++ })
        assertEquals("Not enough coins", message())
        assertEquals("Got it", dialog().getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(1, confirmed)

        val confirm = JsResult { confirmed++ }
        // A plain string is shown as is; the negative button cancels the confirm.
        chrome.onJsConfirm(wv, base, "Leave?", confirm)
        assertEquals("Leave?", message())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        assertTrue(shadowOf(confirm).wasCancelled())

        // An alert reaching a closing viewer is cancelled, not shown.
        val shown = ShadowDialog.getShownDialogs().size
        viewer.finish()
        val late = JsResult { confirmed++ }
        chrome.onJsAlert(wv, base, "late", late)
        assertTrue(shadowOf(late).wasCancelled())
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(1, confirmed)
    }
}
