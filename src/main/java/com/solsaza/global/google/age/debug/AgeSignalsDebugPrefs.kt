/*
 * Keeps one AgeSignalsDebugScenario in its own private preference file, separate from
 * AppPreferences, stored under the enum constant's name. setScenario writes the name and
 * getScenario maps it back, falling back to REAL.
 */
package com.solsaza.global.google.age.debug

import android.content.Context
import com.solsaza.global.google.common.LogUtil

object AgeSignalsDebugPrefs {

    private const val PREF_NAME = "age_signals_debug"
    private const val KEY_SCENARIO = "scenario"

    fun getScenario(context: Context): AgeSignalsDebugScenario {
        val name = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(KEY_SCENARIO, AgeSignalsDebugScenario.REAL.name)

        LogUtil.e("AgeSignals === getScenario : $name")

        // A null read becomes an empty name, which matches no constant. valueOf throws on that and
        // on any unknown name, and runCatching turns the exception into REAL.
        return runCatching { AgeSignalsDebugScenario.valueOf(name.orEmpty()) }
            .getOrDefault(AgeSignalsDebugScenario.REAL)
    }

    fun setScenario(context: Context, scenario: AgeSignalsDebugScenario) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_SCENARIO, scenario.name)
            .apply()

        LogUtil.e("AgeSignals === setScenario : ${scenario.name}")
    }
}
