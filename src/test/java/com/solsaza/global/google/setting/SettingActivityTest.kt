/*
 * Tests the push settings screen. open writes the two stored Y/N flags into AppPreferences, grants
 * or denies POST_NOTIFICATIONS, and then runs SettingActivity through its full setup. Each switch
 * click must store its new flag and send a push_setting form whose JSON setting carries both
 * flags. settingsSent parses those forms and drops the new key, so only event and cs are compared.
 * Without the permission the switches are disabled and nothing is sent until the app returns to
 * the foreground with the permission granted.
 */
package com.solsaza.global.google.setting

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.view.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer

/** The push settings screen, opened as the page's notifyPushSetting opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppController>()
    private lateinit var server: ReplacementServer
    private val prefs get() = AppPreferences(app)

    @Before fun setUp() { server = Host.start() }

    /**
     * The flags and the permission are set before setup, so the screen reads them while it is
     * being created.
     */
    private fun open(event: String, cs: String, allowed: Boolean): ActivityController<SettingActivity> {
        prefs.appNotiEventRecommend = event
        prefs.appNotiCS = cs
        allow(allowed)
        return Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup()
    }

    private fun allow(allowed: Boolean) =
        if (allowed) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        else shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * This returns one map per push_setting request, in order, with each value of the setting JSON
     * read as a string.
     */
    private fun settingsSent() = server.requests("push_setting").map { r ->
        JsonParser.parseString(r.form()["setting"]).asJsonObject.entrySet()
            .filter { it.key != "new" }.associate { it.key to it.value.asString }
    }

    /** Waits for a push_setting request carrying exactly these event/cs flags. */
    private fun assertSent(event: String, cs: String) {
        val expected = mapOf("event" to event, "cs" to cs)
        // The check tests membership rather than the last request, so other sends do not break the
        // match, and the failure message lists every setting sent.
        assertTrue("push_setting $expected, got ${settingsSent()}", Host.idleUntil { expected in settingsSent() })
    }

    @Test fun showsStoredSettingsAndSwitchSendsAndKeepsTheNewState() {
        val screen = open("Y", "N", allowed = true).get()
        assertEquals(View.GONE, screen.binding.layoutSettingNotice.visibility)
        assertTrue(screen.binding.switchNotiEvent.isEnabled && screen.binding.switchNotiEvent.isChecked)
        assertTrue(screen.binding.switchNotiCs.isEnabled)
        assertFalse(screen.binding.switchNotiCs.isChecked)
        assertSent("Y", "N") // the stored state goes to the server on opening

        screen.binding.switchNotiEvent.performClick()
        assertSent("N", "N")
        assertEquals("N", prefs.appNotiEventRecommend)
        // The server also keeps the latest setting for each device, which is looked up by
        // Host.DEVICE_ID.
        assertTrue(Host.idleUntil { server.pushSetting(Host.DEVICE_ID)["event"].asString == "N" })

        screen.binding.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test fun eachSwitchSendsItsNewStateWithTheOtherStoredOne() {
        val screen = open("N", "N", allowed = true).get()
        // The clicked flag is sent together with the other flag at its stored value.
        screen.binding.switchNotiCs.performClick()
        assertSent("N", "Y")
        assertEquals("Y", prefs.appNotiCS)
        // Only a switch turned on is checked for a toast here.
        assertNotNull(ShadowToast.getLatestToast()) // turning one on says so

        screen.binding.switchNotiEvent.performClick()
        assertSent("Y", "Y")
        screen.binding.switchNotiCs.performClick()
        assertSent("Y", "N")
        assertEquals("N", prefs.appNotiCS)
        assertEquals("Y", prefs.appNotiEventRecommend)
    }

    @Test fun withoutPermissionSwitchesAreLockedUntilAllowedInDeviceSettings() {
        val controller = open("N", "Y", allowed = false)
        val screen = controller.get()
        assertEquals(View.VISIBLE, screen.binding.layoutSettingNotice.visibility)
        assertFalse(screen.binding.switchNotiEvent.isEnabled)
        assertFalse(screen.binding.switchNotiCs.isEnabled)

        screen.binding.btnOpenDeviceSetting.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(app.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // This idles up to the 300 limit with a condition that never holds, which gives any send
        // time to arrive before asserting that none did.
        Host.idleUntil(300) { false }
        assertTrue(server.requests("push_setting").isEmpty())

        // Allowed there, then back: the app comes to the foreground again. Robolectric attaches the
        // process lifecycle owner to the JVM's first Application only, so its ON_START is delivered
        // here as the app's observer delivers it.
        controller.pause().stop()
        allow(true)
        controller.start().resume()
        // This is called by hand for the reason given above. After it, the notice is hidden, the
        // switches are enabled and the stored flags are sent again.
        app.onAppInForeground()
        assertEquals(View.GONE, screen.binding.layoutSettingNotice.visibility)
        assertTrue(screen.binding.switchNotiEvent.isEnabled && screen.binding.switchNotiCs.isChecked)
        assertFalse(screen.binding.switchNotiEvent.isChecked)
        assertSent("N", "Y")
    }
}
