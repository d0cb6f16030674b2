package com.solsaza.global.google.age

import android.app.Activity
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import com.solsaza.global.google.common.LogUtil
import kotlinx.coroutines.tasks.await

/**
 * Asks Play's age signals for this user and maps the answer to the app's categories. A failed
 * check counts as no signal.
 */
class PlayAgeSignalsChecker(private val provider: AgeSignalsManagerProvider) : AgeSignalsChecker {

    override suspend fun check(activity: Activity): AgeSignalsDomain {
        val result = try {
            // provider.get() is called on each check rather than cached, so the manager always
            // reflects the provider's current choice.
            provider.get().checkAgeSignals(AgeSignalsRequest.builder().build()).await()
        } catch (e: Exception) {
            LogUtil.e("AgeSignals === check failed : ${e.message}")
            // ageRangeSource stays null here, unlike the mapped UNKNOWN status, which reports
            // "UNKNOWN".
            return AgeSignalsDomain(AgeCategory.Unknown, null, null, null, null, null)
        }
        return toDomain(result)
    }

    companion object {
        fun toDomain(result: AgeSignalsResult): AgeSignalsDomain {
            // An approval-denied status maps to AccessDenied rather than to a supervised minor.
            // Any status not listed, including UNKNOWN, becomes Unknown.
            val (category, source) = when (result.userStatus()) {
                AgeSignalsVerificationStatus.VERIFIED -> AgeCategory.AdultVerified to "VERIFIED"
                AgeSignalsVerificationStatus.SUPERVISED -> AgeCategory.SupervisedMinor(ApprovalStatus.NORMAL) to "SUPERVISED"
                AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING -> AgeCategory.SupervisedMinor(ApprovalStatus.PENDING) to "SUPERVISED_APPROVAL_PENDING"
                AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED -> AgeCategory.AccessDenied to "SUPERVISED_APPROVAL_DENIED"
                AgeSignalsVerificationStatus.DECLARED -> AgeCategory.Declared(result.ageLower(), result.ageUpper()) to "DECLARED"
                else -> AgeCategory.Unknown to "UNKNOWN"
            }
            // Ages are passed through for every status, so a SUPERVISED result with ages 13 and 15
            // keeps them even though its category holds only the approval status.
            // mostRecentApprovalDate becomes epoch milliseconds or null.
            return AgeSignalsDomain(category, source, result.ageLower(), result.ageUpper(),
                result.mostRecentApprovalDate()?.time, result.installId())
        }
    }
}
