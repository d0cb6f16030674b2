package com.solsaza.global.google.age

/**
 * What the app makes of an age check: an adult, a supervised minor with the guardian's approval
 * state, an account whose guardian denied the app, an age the user declared, or no signal.
 */
sealed class AgeCategory {
    object AdultVerified : AgeCategory()

    data class SupervisedMinor(val approvalStatus: ApprovalStatus) : AgeCategory()

    object AccessDenied : AgeCategory()

    data class Declared(val ageLower: Int?, val ageUpper: Int?) : AgeCategory()

    object Unknown : AgeCategory()
}
