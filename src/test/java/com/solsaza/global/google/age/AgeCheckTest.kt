package com.solsaza.global.google.age

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus as Status
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.age.debug.AgeSignalsDebugPrefs
import com.solsaza.global.google.age.debug.AgeSignalsDebugScenario
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.view.activity.MainActivity
import com.solsaza.global.google.view.component.AgeSignalsDialog
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ReplacementServer

/** The age check MainActivity runs on its start, with the answer the debug scenario picks. */
@RunWith(RobolectricTestRunner::class)
class AgeCheckTest {
    private lateinit var server: ReplacementServer
    private val app get() = ApplicationProvider.getApplicationContext<AppController>()

    @Before fun setUp() { server = Host.start() }

    /**
     * The scenario must be stored before setup(), because the check runs as the activity starts.
     */
    private fun startMain(scenario: AgeSignalsDebugScenario): MainActivity {
        AgeSignalsDebugPrefs.setScenario(app, scenario)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    }

    /**
     * Returns null when no fragment has this tag, that is, when the denied dialog was never added.
     */
    private fun deniedDialog(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("DIALOG_AGE_ACCESS_DENIED") as AgeSignalsDialog?

    @Test fun adultOrApprovedMinorIsSentAndMarkedVerified() {
        for ((scenario, status, lower) in listOf(
            Triple(AgeSignalsDebugScenario.VERIFIED, "VERIFIED", 18L),
            Triple(AgeSignalsDebugScenario.SUPERVISED_16_17, "SUPERVISED", 16L))) {
            // Restarting the host resets the server between scenarios, so the stored range read
            // below belongs to this scenario alone.
            server = Host.start()
            // The flag is cleared first. An install that is already verified adds no dialog (see
            // the third test), and the first scenario leaves the flag true, so without this the
            // wait below would pass at once.
            AppPreferences(app).isAgeSignalsVerified = false
            val main = startMain(scenario)
            // The flag turning true marks the check as finished. idleUntil waits its default 10 s
            // for it.
            assertTrue(scenario.name, Host.idleUntil { AppPreferences(app).isAgeSignalsVerified })
            val stored = server.ageRange(Host.DEVICE_ID)
            assertEquals(status, stored.get("userStatus").asString)
            assertEquals(lower, stored.get("ageLower").asLong)
            assertEquals("debug-install", stored.get("installId").asString)
            assertEquals("1.6.7", stored.get("app_version").asString)
            assertNull(deniedDialog(main))
        }
    }

    @Test fun deniedOrPendingMinorSeesTheDialogAndNothingIsSent() {
        for (scenario in listOf(AgeSignalsDebugScenario.SUPERVISED_APPROVAL_DENIED,
                AgeSignalsDebugScenario.SUPERVISED_APPROVAL_PENDING)) {
            val main = startMain(scenario)
            // The fragment's dialog can still be null just after the fragment is added, hence the
            // safe calls.
            assertTrue(scenario.name, Host.idleUntil { deniedDialog(main)?.dialog?.isShowing == true })
            assertFalse(AppPreferences(app).isAgeSignalsVerified)
        }
        // This count covers both scenarios, because nothing resets the server after setUp.
        assertEquals(0, server.requests("setAppDeclaredAgeRange").size)
    }

    @Test fun declaredUnknownFailedOrAlreadyVerifiedChecksSendNothing() {
        // The real scenario asks Play, which is not on this host: the failed check counts as no signal.
        val main = startMain(AgeSignalsDebugScenario.REAL)
        val provider = AgeSignalsManagerProviderImpl(app)
        // Confirms that the REAL scenario's provider hands out a manager other than
        // FakeAgeSignalsManager.
        assertFalse(provider.get() is FakeAgeSignalsManager)
        // withTimeout limits the call to 2 s, so a check that hangs fails the test instead of
        // blocking it.
        val failed = runBlocking { withTimeout(2000) { PlayAgeSignalsChecker(provider).check(main) } }
        assertEquals(AgeCategory.Unknown, failed.category)
        for (scenario in listOf(AgeSignalsDebugScenario.DECLARED, AgeSignalsDebugScenario.UNKNOWN)) {
            assertNull(deniedDialog(startMain(scenario)))
        }
        AppPreferences(app).isAgeSignalsVerified = true
        // With the flag already true, even the denied scenario adds no dialog.
        assertNull(deniedDialog(startMain(AgeSignalsDebugScenario.SUPERVISED_APPROVAL_DENIED)))
        // A check that sent something would be seen by now: an adult start sends exactly once.
        AppPreferences(app).isAgeSignalsVerified = false
        startMain(AgeSignalsDebugScenario.VERIFIED)
        assertTrue(Host.idleUntil { AppPreferences(app).isAgeSignalsVerified })
        // The count covers every start since setUp, so it also shows that the REAL, DECLARED,
        // UNKNOWN and already-verified starts sent nothing.
        assertEquals(1, server.requests("setAppDeclaredAgeRange").size)
    }

    @Test fun playResultsMapToCategories() {
        // Builds a Play result; a null status is allowed. The approval date is 86,400,000 ms,
        // which is one day after the epoch.
        fun result(status: Int?, lower: Int? = null, upper: Int? = null) = AgeSignalsResult.builder()
            .setUserStatus(status).setAgeLower(lower).setAgeUpper(upper).setInstallId("i-1")
            .setMostRecentApprovalDate(Date(86_400_000L)).build()
        // Each pair maps a Play result to the expected category and age-range source name. For
        // example, SUPERVISED with ages 13 to 15 becomes a supervised minor with NORMAL approval,
        // while a denied approval becomes AccessDenied rather than a supervised minor.
        val expected = listOf(
            result(Status.VERIFIED, 18) to (AgeCategory.AdultVerified to "VERIFIED"),
            result(Status.SUPERVISED, 13, 15) to (AgeCategory.SupervisedMinor(ApprovalStatus.NORMAL) to "SUPERVISED"),
            result(Status.SUPERVISED_APPROVAL_PENDING) to (AgeCategory.SupervisedMinor(ApprovalStatus.PENDING) to "SUPERVISED_APPROVAL_PENDING"),
            result(Status.SUPERVISED_APPROVAL_DENIED) to (AgeCategory.AccessDenied to "SUPERVISED_APPROVAL_DENIED"),
            result(Status.DECLARED, 16, 17) to (AgeCategory.Declared(16, 17) to "DECLARED"),
            result(Status.UNKNOWN) to (AgeCategory.Unknown to "UNKNOWN"),
            result(null) to (AgeCategory.Unknown to "UNKNOWN"))
        for ((res, want) in expected) {
            val domain = PlayAgeSignalsChecker.toDomain(res)
            assertEquals(want, domain.category to domain.ageRangeSource)
            // ageLower passes through unchanged, null included, and the approval date comes out as
            // epoch milliseconds.
            assertEquals(res.ageLower(), domain.ageLower)
            assertEquals(86_400_000L, domain.significantChangeApprovalDate)
            assertEquals("i-1", domain.installId)
        }
    }
}
