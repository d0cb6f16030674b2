/*
 * Three approval outcomes, normal, pending and denied, with no attached data.
 */
package com.solsaza.global.google.age

enum class ApprovalStatus {
    NORMAL,

    PENDING,

    DENIED,
}
