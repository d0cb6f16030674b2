package com.solsaza.global.google.common

/**
 * Callers still build their message strings even though every call discards them.
 */
object LogUtil {

    @JvmField
    val loggerNames = listOf(
        LogUtil::class.java.name,
    )

    /* logging is disabled in this build; these calls do nothing */
    fun d(msg: String) {
    }

    fun i(msg: String) {
    }

    fun w(msg: String) {
    }

    fun e(msg: String) {
    }

}
