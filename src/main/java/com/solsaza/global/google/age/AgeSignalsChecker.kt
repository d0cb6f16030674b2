/*
 * Contract for running one age check from an activity and returning the app's result.
 */
package com.solsaza.global.google.age

import android.app.Activity

interface AgeSignalsChecker {
    suspend fun check(activity: Activity): AgeSignalsDomain
}
