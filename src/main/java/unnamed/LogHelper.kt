package unnamed

import android.os.Bundle
import com.solsaza.global.google.common.LogUtil

/**
 * Small helpers for event bundles, the JS callback string and prefixed log lines (through
 * CodeUtil.logError, so through LogUtil).
 */
object LogHelper {
    fun createBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String =
        CodeUtil.newBuilderFive(first, second, third, fourth, fifth).toString()

    fun logError(prefix: String, value: String?, logger: LogUtil) = CodeUtil.logError(prefix, value, logger)

    fun logPrefixed(prefix: String, value: String?, logger: LogUtil) = CodeUtil.logError(prefix, value, logger)

    fun logValue(prefix: String, value: String?, logger: LogUtil) = CodeUtil.logError(prefix, value, logger)

    fun logWithMessage(prefix: String, value: String?, logger: LogUtil) = CodeUtil.logError(prefix, value, logger)
}
