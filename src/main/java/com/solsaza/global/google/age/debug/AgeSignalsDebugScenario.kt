/*
 * Lists named age-signal scenarios, from REAL through UNKNOWN, as plain enum constants.
 */
package com.solsaza.global.google.age.debug

enum class AgeSignalsDebugScenario {
    REAL,

    VERIFIED,

    SUPERVISED_13_15,

    SUPERVISED_16_17,

    SUPERVISED_APPROVAL_PENDING,

    SUPERVISED_APPROVAL_DENIED,

    DECLARED,

    UNKNOWN,
}
