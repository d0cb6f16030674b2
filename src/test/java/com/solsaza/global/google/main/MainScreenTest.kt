/*
 * Checks the main screen's visible behaviour: which URL each bottom tab loads and highlights, and
 * how Back walks history before asking to close. It also covers what launch extras and new intents
 * load in place or hand to the viewer, how page alerts and confirms become native dialogs, the
 * retry dialog after a load error, and how picked images return to a page's file input. Each test
 * launches MainActivity and reads the outcome from the web view's recorded loads, reloads and
 * history, from the latest dialog, or from the intent the screen started. Results of started
 * screens are fed back through the activity controller, so the screen handles them as on return.
 */
package com.solsaza.global.google.main

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.solsaza.global.google.Host
import com.solsaza.global.google.R
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.view.activity.ViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1 to 3 of the main screen: bottom bar and Back, launch extras, page dialogs and upload. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * No test here reads server requests, so the server Host.start returns is not kept.
     */
    @Before fun start() { Host.start() }

    @Test fun bottomBarLoadsEachTabAndHighlightsIt() {
        val main = launchMain().get()
        val bar = main.binding.layoutMainBottomBar
        // Paths are relative to HOME, and home's empty path means that tab loads HOME itself.
        val tabs = listOf(bar.btnHome to "", bar.btnGenre to "/webtoon/ranking", bar.btnWeekly to "/webtoon/ongoing_all",
            bar.btnSearch to "/webtoon/search", bar.btnLibrary to "/webtoon/recent")
        for ((button, path) in tabs) {
            button.performClick()
            assertEquals(HOME + path, main.web.lastLoadedUrl)
            // Each tab load sends exactly one extra header, a Referer equal to the URL being
            // loaded.
            assertEquals(mapOf("Referer" to HOME + path), main.web.lastAdditionalHttpHeaders)
            // After each click exactly one button is selected, the one just clicked.
            assertEquals(listOf(button), tabs.map { it.first }.filter { it.isSelected })
        }
    }

    @Test fun backGoesBackThenHomeThenAsksBeforeClosing() {
        val main = launchMain().get()
        main.web.pushEntryToHistory("$HOME/webtoon/ranking")
        main.web.pushEntryToHistory("$HOME/webtoon/search")
        // goBackInvocations counts calls, so 1 shows the first Back went through web history
        // instead of loading home.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, main.web.goBackInvocations)
        main.onBackPressedDispatcher.onBackPressed() // no history left: home
        assertEquals(HOME, main.web.lastLoadedUrl)
        main.onBackPressedDispatcher.onBackPressed()
        val ask = shownDialog()!!
        assertEquals(main.getString(R.string.msg_finish), ask.message)
        // Showing the question must not finish the screen; only the positive click does.
        assertFalse(main.isFinishing)
        ask.click()
        assertTrue(main.isFinishing)
    }

    /**
     * The first launch adds appinst with the device id to the home URL. The second launch loads
     * plain HOME with the home tab selected, so the parameter goes out only on the first of the
     * two.
     */
    @Test fun firstLaunchLoadsHomeWithAppinstThenTheHomeTab() {
        assertEquals("$HOME/?appinst=${Host.DEVICE_ID}", launchMain().get().web.lastLoadedUrl)
        val again = launchMain().get()
        assertEquals(HOME, again.web.lastLoadedUrl)
        assertTrue(again.binding.layoutMainBottomBar.btnHome.isSelected)
    }

    /**
     * A push link to a detail page starts ViewerActivity with the link rebased onto HOME, while a
     * push link to any other page, here a notice, loads in the main web view.
     */
    @Test fun pushLinkOpensViewerForDetailAndLoadsOtherPagesInPlace() {
        val viewer = launchMain(push = true, link = "/en/webtoon/detail/42")
        val started = nextStarted()!!
        assertEquals(ViewerActivity::class.java.name, started.component?.className)
        assertEquals("$HOME/webtoon/detail/42", started.getStringExtra("extra_url"))
        // Null shows that the detail link was not also loaded in the main web view.
        assertNull(viewer.get().web.lastLoadedUrl)
        assertEquals("$HOME/notice/7", launchMain(push = true, link = "/en/notice/7").get().web.lastLoadedUrl)
    }

    /**
     * Scheme links are taken with or without a leading slash. A jp link saves ja_JP and jp and
     * loads in place, while a jp detail link goes to the viewer as a full HOST URL.
     */
    @Test fun linkInAnotherLanguageSwitchesLocaleAndLoadsInPlace() {
        val main = launchMain(scheme = true, url = "jp/webtoon/ranking").get()
        assertEquals(HOST + "jp/webtoon/ranking", main.web.lastLoadedUrl)
        val pref = AppPreferences(app)
        assertEquals("ja_JP", pref.language)
        assertEquals("jp", pref.serverLanguage)
        assertEquals(HOST + "jp/webtoon/ranking", launchMain(scheme = true, url = "/jp/webtoon/ranking").get().web.lastLoadedUrl)
        launchMain(scheme = true, url = "jp/webtoon/detail/9")
        assertEquals(HOST + "jp/webtoon/detail/9", nextStarted()!!.getStringExtra("extra_url"))
    }

    @Test fun redirectUrlOfNewIntentIsLoaded() {
        val controller = launchMain()
        // redirect_url is also read from an intent delivered to the running screen, and /en/thanks
        // loads as HOME/thanks.
        controller.newIntent(Intent().putExtra("redirect_url", "/en/thanks"))
        assertEquals("$HOME/thanks", controller.get().web.lastLoadedUrl)
    }

    /**
     * An alert shows its text with the app's OK label and confirms its JsResult on click. A
     * confirm whose message is JSON takes its text and OK label from that JSON, uses the app's
     * cancel label when btn_cancel is absent, and cancels on the negative button.
     */
    @Test fun jsAlertAndConfirmBecomeNativeDialogs() {
        val main = launchMain().get()
        val chrome = main.web.webChromeClient
        val answers = mutableListOf<Boolean>()
        // The receiver appends each completed result to answers, so the alert's click can be
        // checked as true.
        chrome.onJsAlert(main.binding.webview, HOME, "Saved", JsResult { answers += it.result })
        var dialog = shownDialog()!!
        assertEquals(listOf("Saved", main.getString(R.string.btn_ok)), listOf(dialog.message, dialog.getButton(DialogInterface.BUTTON_POSITIVE).text))
        dialog.click()
        assertEquals(listOf(true), answers)
        val confirm = JsResult { answers += it.result }
        chrome.onJsConfirm(main.binding.webview, HOME, """{"msg":"Delete it?","btn_ok":"Delete"}""", confirm)
        dialog = shownDialog()!!
        assertEquals("Delete it?", dialog.message)
        assertEquals(listOf("Delete", main.getString(R.string.btn_cancel)),
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { dialog.getButton(it).text })
        dialog.click(DialogInterface.BUTTON_NEGATIVE)
        // Checked through the shadow, which records whether cancel was called on this JsResult.
        assertTrue(shadowOf(confirm).wasCancelled())
    }

    @Test fun loadErrorShowsRetryDialogOnTheScreenThatReloads() {
        val main = launchMain().get()
        val reloads = main.web.reloadInvocations
        // Calls the four-argument onReceivedError directly with the host-lookup code and HOME as
        // the failing URL, as if the main page failed to load.
        main.web.webViewClient.onReceivedError(main.binding.webview, -2, "net::ERR_NAME_NOT_RESOLVED", HOME)
        val dialog = shownDialog()!!
        // builtOn ties the dialog to this activity, and clicking it reloads this screen's web view
        // exactly once.
        assertTrue(dialog.builtOn(main))
        assertEquals(main.getString(R.string.retry_msg), dialog.message)
        dialog.click()
        assertEquals(reloads + 1, main.web.reloadInvocations)
    }

    @Test fun fileUploadHandsPickedImagesOrNothingToThePageWithoutReload() {
        val controller = launchMain()
        val main = controller.get()
        val received = mutableListOf<List<Uri>?>()
        // The callback appends what it receives, or null, so received keeps one entry per chooser
        // answer.
        main.web.webChromeClient.onShowFileChooser(main.binding.webview, ValueCallback { received += it?.toList() }, ImagesOnly)
        val picker = main.startedForResult()
        assertEquals(listOf(MediaStore.ACTION_PICK_IMAGES, "image/*", 5),
            listOf(picker.intent.action, picker.intent.type, picker.intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0)))
        val images = listOf(Uri.parse("content://media/picker/1"), Uri.parse("content://media/picker/2"))
        val data = Intent().apply {
            // Several picks arrive as ClipData holding one raw-URI item per image, not as the
            // intent's data URI.
            clipData = ClipData.newRawUri(null, images[0]).apply { addItem(ClipData.Item(images[1])) }
        }
        val reloads = main.web.reloadInvocations
        val loaded = main.web.lastLoadedUrl
        controller.answer(picker, Activity.RESULT_OK, data)
        main.web.webChromeClient.onShowFileChooser(main.binding.webview, ValueCallback { received += it?.toList() }, ImagesOnly)
        controller.answer(main.startedForResult(), Activity.RESULT_CANCELED, null)
        // One entry per chooser: both URIs for the OK result, then null for the cancelled one.
        assertEquals(listOf(images, null), received)
        assertEquals(reloads, main.web.reloadInvocations)
        assertEquals(loaded, main.web.lastLoadedUrl)
    }

    /** What a page file input for several images asks for. */
    private object ImagesOnly : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN_MULTIPLE
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        /**
         * The picker asserted above uses ACTION_PICK_IMAGES, not the GET_CONTENT intent built
         * here, so the screen builds its own intent.
         */
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    }
}
