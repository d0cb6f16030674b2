/*
 * On every get(), chooses between Play's real age signals manager and a fake one, based on the
 * debug scenario stored in preferences. In fake mode, resultOf builds the canned AgeSignalsResult
 * for that scenario and queues it on the fake manager, so the next checkAgeSignals call returns
 * it.
 */
package com.solsaza.global.google.age

import android.content.Context
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import com.solsaza.global.google.age.debug.AgeSignalsDebugPrefs
import com.solsaza.global.google.age.debug.AgeSignalsDebugScenario
import java.util.Date
import unnamed.LiveDataSupplier

/**
 * Play's manager in the REAL scenario; otherwise one fake manager, primed with the answer of the
 * scenario AgeSignalsDebugPrefs holds.
 */
class AgeSignalsManagerProviderImpl(private val context: Context) : AgeSignalsManagerProvider {

    /**
     * Built lazily on the first non-REAL get() and reused afterwards, so each scenario switch
     * re-primes the same instance.
     */
    private val fakeManager by lazy { LiveDataSupplier(0).invoke() as FakeAgeSignalsManager }

    override fun get(): AgeSignalsManager {
        // The scenario is read on each call, so a change in the debug preferences takes effect on
        // the next check.
        val scenario = AgeSignalsDebugPrefs.getScenario(context)
        if (scenario == AgeSignalsDebugScenario.REAL) {
            return AgeSignalsManagerFactory.create(context)
        }
        // Primed just before returning, so the answer matches the scenario read just now. For
        // example, SUPERVISED_16_17 yields a SUPERVISED result with ages 16 to 17.
        fakeManager.setNextAgeSignalsResult(resultOf(scenario))
        return fakeManager
    }

    private fun resultOf(scenario: AgeSignalsDebugScenario): AgeSignalsResult {
        val builder = AgeSignalsResult.builder().setInstallId("debug-install")
        when (scenario) {
            AgeSignalsDebugScenario.VERIFIED -> builder.setUserStatus(AgeSignalsVerificationStatus.VERIFIED).setAgeLower(18)
            AgeSignalsDebugScenario.SUPERVISED_13_15 -> builder.setUserStatus(AgeSignalsVerificationStatus.SUPERVISED)
                .setAgeLower(13).setAgeUpper(15).setMostRecentApprovalDate(Date())
            AgeSignalsDebugScenario.SUPERVISED_16_17 -> builder.setUserStatus(AgeSignalsVerificationStatus.SUPERVISED)
                .setAgeLower(16).setAgeUpper(17).setMostRecentApprovalDate(Date())
            AgeSignalsDebugScenario.SUPERVISED_APPROVAL_PENDING -> builder.setUserStatus(AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING)
                .setAgeLower(13).setAgeUpper(15)
            AgeSignalsDebugScenario.SUPERVISED_APPROVAL_DENIED -> builder.setUserStatus(AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED)
                .setAgeLower(13).setAgeUpper(15)
            AgeSignalsDebugScenario.DECLARED -> builder.setUserStatus(AgeSignalsVerificationStatus.DECLARED).setAgeLower(18)
            // REAL is listed only so the when covers every scenario; get() returns before calling
            // resultOf for it.
            AgeSignalsDebugScenario.UNKNOWN, AgeSignalsDebugScenario.REAL -> builder.setUserStatus(AgeSignalsVerificationStatus.UNKNOWN)
        }
        return builder.build()
    }
}
