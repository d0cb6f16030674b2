/*
 * Drives IntroActivity under Robolectric against a ReplacementServer that Host.start() brings up
 * fresh for each test, and checks where each start path ends: MainActivity with the right extras,
 * the store, or a closing dialog. launch builds the activity and can run a callback between
 * onCreate and the rest of the lifecycle. nextStarted and dialog wait through Host.idleUntil for
 * the next started intent or a showing alert, and assertMain checks the extras MainActivity
 * receives. Tests also read back what the server recorded, and call checkDeepLink and
 * IntroViewModel.checkUpdate directly.
 */
package com.solsaza.global.google.start

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.Tasks
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.network.vo.ResInit
import com.solsaza.global.google.view.activity.IntroActivity
import com.solsaza.global.google.view.activity.MainActivity
import com.solsaza.global.google.view.viewmodel.IntroViewModel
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
import stubserver.ReplacementServer
import unnamed.IntroActivityListener

/** The intro screen started by the launcher, a push tap or a link, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class IntroStartTest {
    /**
     * Reassigned when a case needs a server with fresh settings; tests read requests and device
     * records from it.
     */
    private lateinit var server: ReplacementServer
    private val app get() = ApplicationProvider.getApplicationContext<AppController>()
    private val home = "http://127.0.0.1:18512/"
    /**
     * Store page that the update and maintenance dialogs are expected to open with ACTION_VIEW.
     */
    private val store = "market://details?id=com.solsaza.global.google"

    @Before fun setUp() { server = Host.start() }

    /** [created] runs right after onCreate, well inside the intro's 500 ms wait before get_info. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                       created: (IntroActivity) -> Unit = {}): IntroActivity {
        // Only create() runs here, so the callback sees the activity before start and resume.
        val controller = Robolectric.buildActivity(IntroActivity::class.java, intent).create()
        created(controller.get())
        return controller.start().postCreate(null).resume().visible().get()
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        // The intent is kept inside the lambda because each read of nextStartedActivity takes it
        // off Robolectric's list; a second read would give the next one or null.
        assertTrue("nothing started", Host.idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null })
        return started!!
    }

    private fun assertMain(started: Intent, fromPush: Boolean, link: String, scheme: Boolean, deferred: Boolean, url: String) {
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // Each default is the opposite of the expected value, so a missing extra fails instead of
        // passing by default; the same holds for the two flags below.
        assertEquals(fromPush, started.getBooleanExtra("start_from", !fromPush))
        assertEquals(link, started.getStringExtra("link"))
        assertEquals(scheme, started.getBooleanExtra("start_scheme", !scheme))
        assertEquals(deferred, started.getBooleanExtra("deferred_deep_link", !deferred))
        assertEquals(url, started.getStringExtra("url"))
    }

    private fun dialog(): AlertDialog {
        var shown: AlertDialog? = null
        // The latest dialog must also be showing, since a dialog dismissed in an earlier case
        // stays the latest until a new one appears.
        assertTrue("no dialog", Host.idleUntil { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }?.also { shown = it } != null })
        return shown!!
    }

    private fun click(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        // Runs what the click queued on the main looper, so finishing and started intents are
        // visible to the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun launcherStartChecksServerThenOpensMain() {
        val intro = launch()
        // A plain launcher start carries no push, scheme or deferred flag, and an empty link and
        // url.
        assertMain(nextStarted(), false, "", false, false, "")
        assertTrue(intro.isFinishing)
        assertTrue(server.requests("get_info").isNotEmpty())
        // The server's record for the test device holds the app version and advertising id the
        // intro sent.
        val device = server.device(Host.DEVICE_ID)
        assertEquals("1.6.7", device.get("app_ver").asString)
        assertEquals("xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx", device.get("ad_id").asString)
    }

    @Test fun maintenanceAndForcedUpdateOkOpenTheStoreAndClose() {
        val cases = listOf<Pair<String, (ReplacementServer) -> Unit>>(
            "The service is under maintenance. Please try again later." to { it.settings().addProperty("maintenance", true) },
            "A new version is required. Please update the app to continue." to {
                it.settings().addProperty("latest_version", "1.8.0"); it.settings().addProperty("forced_min_version", "1.8.0") })
        for ((message, setup) in cases) {
            // A new server per case, so the maintenance flag of the first case does not reach the
            // second.
            server = Host.start()
            setup(server)
            val intro = launch()
            val alert = dialog()
            assertEquals(message, alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // Only OK is offered: the negative button is hidden.
            assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
            click(alert, DialogInterface.BUTTON_POSITIVE)
            val started = nextStarted()
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(store, started.dataString)
            assertTrue(intro.isFinishing)
            // A blocked start sends no set_app_info.
            assertEquals(0, server.requests("set_app_info").size)
        }
    }

    @Test fun optionalUpdateOkOpensTheStoreCancelCarriesOn() {
        server.settings().addProperty("latest_version", "1.7.1")
        // latest_version 1.7.1 with no forced minimum gives the optional dialog; OK opens the
        // store and closes the intro.
        val first = launch()
        click(dialog(), DialogInterface.BUTTON_POSITIVE)
        assertEquals(store, nextStarted().dataString)
        assertTrue(first.isFinishing)

        // Same server, so the second launch offers the update again; this time the negative
        // button, labelled Later, goes on to MainActivity.
        val second = launch()
        val alert = dialog()
        assertEquals("Later", alert.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        click(alert, DialogInterface.BUTTON_NEGATIVE)
        assertMain(nextStarted(), false, "", false, false, "")
        assertTrue(second.isFinishing)
        // Only the second launch, which carried on, sent set_app_info.
        assertEquals(1, server.requests("set_app_info").size)
    }

    @Test fun serverMessageAndNetworkErrorsShowTheirDialogAndOkCloses() {
        val error = app.getString(com.solsaza.global.google.R.string.msg_error_server)
        // Gson's add replaces a member of the same name, so each refusal replaces the one before.
        fun refuse(code: String, msg: String) = server.settings().add("refusal",
            com.google.gson.JsonObject().apply { addProperty("code", code); addProperty("msg", msg) })
        // A message from the server, a refusal without message, no answer at all.
        val cases = listOf<Pair<() -> Unit, String>>({ refuse("9001", "Blocked for this region") } to "Blocked for this region",
            { refuse("9002", "") } to error, { server.stop() } to error)
        // Cases run in order on one server, with the stop last because nothing restarts it; a
        // refusal with an empty msg and no answer both fall back to the msg_error_server text.
        for ((setUp, message) in cases) {
            setUp()
            val intro = launch()
            val alert = dialog()
            assertEquals(message, alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            click(alert, DialogInterface.BUTTON_POSITIVE)
            assertTrue(intro.isFinishing)
            // OK on an error dialog closes the intro without starting anything.
            assertNull(shadowOf(app).nextStartedActivity)
        }
        // No case got far enough to send set_app_info.
        assertEquals(0, Host.server.requests("set_app_info").size)
    }

    @Test fun pushTapReportsOpenedAndHandsTheLinkToMain() {
        launch(Intent(app, IntroActivity::class.java).putExtra("start_from", "start_push")
            .putExtra("link", "/en/event/7").putExtra("label", "promo").putExtra("messageId", "m-42"))
        // start_from start_push on the intro becomes a true start_from flag on MainActivity, with
        // the link passed on unchanged.
        assertMain(nextStarted(), true, "/en/event/7", false, false, "")
        // One push event is reported, with event code 3 and the message id and label from the
        // intent.
        val events = server.pushEvents()
        assertEquals(1, events.size)
        assertEquals("3", events[0].get("event").asString)
        assertEquals("m-42", events[0].get("message_id").asString)
        assertEquals("promo", events[0].get("label").asString)
    }

    @Test fun linkOpensItsPageWithInstallIdsOnlyForTargetUrlOnFirstLaunch() {
        val link = "solsazaglobal://open?url=en/webtoon/detail&id=3"
        // First launch with a target_url: deferred is set, target_url is dropped and the device id
        // is added as deepinst and appinst, so url=en/webtoon/detail&id=3 gives home plus
        // en/webtoon/detail?id=3&deepinst=…&appinst=….
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("$link&target_url=https://ads.example/c")))
        val ids = "deepinst=${Host.DEVICE_ID}&appinst=${Host.DEVICE_ID}"
        assertMain(nextStarted(), false, "", true, true, "${home}en/webtoon/detail?id=3&$ids")

        // Without target_url the same link gets no ids and no deferred flag.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertMain(nextStarted(), false, "", true, false, "${home}en/webtoon/detail?id=3")

        // Once firstLaunch is false, target_url is kept as an ordinary query parameter and no ids
        // are added.
        AppPreferences(app).firstLaunch = false
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("$link&target_url=x")))
        assertMain(nextStarted(), false, "", true, false, "${home}en/webtoon/detail?id=3&target_url=x")
    }

    @Test fun pushTokenIsKeptAndDeferredAppLinkOpensItsPage() {
        val target = Bundle().apply { putString("target_url", "solsazaglobal://open?url=en/genre&tab=2") }
        val appLink = AppLinkData.createFromAlApplinkData(Intent().putExtra("al_applink_data", target))
        launch { intro ->
            IntroActivityListener(intro, 0).onComplete(Tasks.forResult("fcm-token-1"))
            IntroActivityListener(intro, 0).onComplete(Tasks.forException(IllegalStateException("no server")))
            assertEquals("fcm-token-1", AppPreferences(app).pushToken)
            // With 1 it takes deferred app link data: null leaves the deep link unchecked, while
            // data whose target_url is a scheme link goes on to MainActivity as a deferred start.
            IntroActivityListener(intro, 1).onDeferredAppLinkDataFetched(null)
            assertFalse(intro.deepLinkChecked)
            IntroActivityListener(intro, 1).onDeferredAppLinkDataFetched(appLink)
        }
        assertMain(nextStarted(), false, "", true, true,
            "${home}en/genre?tab=2&deepinst=${Host.DEVICE_ID}&appinst=${Host.DEVICE_ID}")
        // The stored token reached the server as the device's push_id.
        assertEquals("fcm-token-1", server.device(Host.DEVICE_ID).get("push_id").asString)
    }

    @Test fun checkDeepLinkRebuildsThePagePath() {
        val intro = launch()
        val ids = "deepinst=${Host.DEVICE_ID}&appinst=${Host.DEVICE_ID}"
        // Wraps the query in a scheme link; a null query stands for no link at all.
        fun rebuilt(query: String?, first: Boolean = false) =
            intro.checkDeepLink(query?.let { Uri.parse("solsazaglobal://open?$it") }, first)
        assertEquals("${home}en/home", rebuilt("url=en/home"))
        // With first set, the device id is appended as deepinst and appinst.
        assertEquals("${home}en/home?$ids", rebuilt("url=en/home", true))
        // The url value is decoded, so en%2Fa%20b becomes the path en/a b, and the other
        // parameters follow in their order.
        assertEquals("${home}en/a b?q=1&r=2", rebuilt("url=en%2Fa%20b&q=1&r=2"))
        // url may sit anywhere among the parameters; the rest keep their order without it.
        assertEquals("${home}en/home?ref=mail&id=3", rebuilt("ref=mail&url=en/home&id=3"))
        // A leading slash on url is dropped, so no double slash follows the host.
        assertEquals("${home}en/home?id=3", rebuilt("url=/en/home&id=3"))
        // Without url the result is empty, as for a null link.
        assertEquals("", rebuilt("id=3"))
        assertEquals("", rebuilt(null))
    }

    @Test fun updateIsOfferedOnlyForALatestVersionAboveTheCheckedOne() {
        // System and Alert are inner classes, so they are built from a ResInit instance.
        fun system(latest: String, type: String) = ResInit().let { r ->
            r.System().apply { latest_ver = latest; update_type = type; alert = r.Alert() }
        }
        for ((latest, offered) in listOf("1.7.0" to false, "1.7.1" to true)) {
            val vm = IntroViewModel(AppPreferences(app))
            // update_type N is an optional update: 1.7.0 offers none and moves on to main, 1.7.1
            // offers one; the latest version is saved either way.
            vm.checkUpdate(system(latest, "N"), "ad")
            // The version serves as the assert message, so a failure names its case.
            assertEquals(latest, offered, vm.updateOptional.value != null)
            assertEquals(latest, AppPreferences(app).latestAppVer)
            if (!offered) assertTrue(Host.idleUntil { vm.moveMain.value == true })
        }
        val vm = IntroViewModel(AppPreferences(app))
        // update_type Y with 1.7.1 sets the forced update and not the optional one.
        vm.checkUpdate(system("1.7.1", "Y"), "ad")
        assertTrue(vm.updateForce.value != null && vm.updateOptional.value == null)
    }
}
