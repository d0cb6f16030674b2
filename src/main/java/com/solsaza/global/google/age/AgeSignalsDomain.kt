package com.solsaza.global.google.age

/**
 * One age check result as the app reports it: ageRangeSource names the Play status it came from.
 */
data class AgeSignalsDomain(
    val category: AgeCategory,
    val ageRangeSource: String?,
    val ageLower: Int?,
    val ageUpper: Int?,
    val significantChangeApprovalDate: Long?,
    val installId: String?,
)
