/*
 * Supplies the Play age signals manager that a check should call.
 */
package com.solsaza.global.google.age

import com.google.android.play.agesignals.AgeSignalsManager

interface AgeSignalsManagerProvider {
    fun get(): AgeSignalsManager
}
