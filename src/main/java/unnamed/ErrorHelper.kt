/*
 * One class implements five unrelated callback interfaces. easingIndex matters only when the class
 * is used as an interpolator; the other interface methods work purely on their arguments, and no
 * state is shared between them. The companion holds static helpers, and each one builds a message
 * and throws. The secondary constructor fixes easingIndex at 2, which falls through to the default
 * spline curve.
 */
package unnamed

import android.content.res.Configuration
import android.text.Editable
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator

import io.jsonwebtoken.security.WeakKeyException

import java.io.InvalidObjectException
import java.util.NoSuchElementException

import org.spongycastle.crypto.DataLengthException
import org.spongycastle.crypto.tls.TlsFatalAlert

public class ErrorHelper(private val easingIndex: Int): Continuation<Any, Any>, OnApplyWindowInsetsListener, TextInputLayout.LengthCounter, Interpolator, TransportScheduleCallback {
    constructor(coordinator: SessionReportingCoordinator): this(2)

    /**
     * Codes 10 to 15 choose named curves. Any other code, including 2, uses the spline. The value
     * goes through Double and is narrowed back to Float.
     */
    override fun getInterpolation(value: Float): Float {
        return when(easingIndex){
            10 -> Easing.getInterpolator("standard").get(value.toDouble()).toFloat()
            11 -> Easing.getInterpolator("accelerate").get(value.toDouble()).toFloat()
            12 -> Easing.getInterpolator("decelerate").get(value.toDouble()).toFloat()
            13 -> Easing.getInterpolator("linear").get(value.toDouble()).toFloat()
            14 -> Easing.getInterpolator("anticipate").get(value.toDouble()).toFloat()
            15 -> Easing.getInterpolator("overshoot").get(value.toDouble()).toFloat()
            else -> Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(value.toDouble()).toFloat()
        }
    }

    /**
     * A null editable counts as zero characters.
     */
    override fun countLength(editable: Editable?): Int {
        return editable?.length ?: 0
    }

    /**
     * The layout params must be MarginLayoutParams, or the cast throws ClassCastException. Only
     * the left, right and top margins take the system-bar insets; the bottom margin keeps its
     * value. Returning CONSUMED marks the insets as used up.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val params: ViewGroup.MarginLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        val insetBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        params.leftMargin = insetBars.left
        params.rightMargin = insetBars.right
        params.topMargin = insetBars.top
        v.layoutParams = params

        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Returns true only when the task succeeded. A failed delete of the report file is logged as a
     * warning, but the result is still true.
     */
    override fun then(task: Task<Any>): Any {
        return if (task.isSuccessful) {
            // The report was enqueued, so the local report file is deleted.
            val crashlyticsReportWithSessionId = task.result as CrashlyticsReportWithSessionId
            Logger.getLogger()
                .d(
                    "Crashlytics report successfully enqueued to DataTransport: "
                            + crashlyticsReportWithSessionId.sessionId
                )
            val reportFile = crashlyticsReportWithSessionId.reportFile
            if (reportFile.delete()) {
                Logger.getLogger().d("Deleted report file: " + reportFile.path)
            } else {
                Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.path)
            }
            true
        } else {
            Logger.getLogger()
                .w("Crashlytics report could not be enqueued to DataTransport", task.exception)
            false
        }
    }

    override fun onSchedule(exception: java.lang.Exception?) {
        //no-op
    }

    companion object {
        @JvmStatic
        fun getFontWeightAdjustment(configuration: Configuration): Int {
            return configuration.fontWeightAdjustment
        }

        @JvmStatic
        fun throwOutOfMemory(): Nothing {
            throw java.lang.OutOfMemoryError()
        }

        @JvmStatic
        fun throwTlsAlert(alertDescription: Int): Nothing {
            // The Int is narrowed to Short, so values outside the short range wrap; for example,
            // 40000 becomes -25536.
            throw TlsFatalAlert(alertDescription.toShort())
        }

        @JvmStatic
        fun throwIndexOutOfBounds(character: Int, index: Int): Nothing {
            // character is converted to a Char, so (65, 3) gives "Failed writing A at index 3".
            throw java.lang.ArrayIndexOutOfBoundsException(java.lang.StringBuffer("Failed writing ").append(character.toChar().toString()).append(
                " at index ").append(index).toString()
            )
        }

        @JvmStatic
        @Throws(InvalidObjectException::class)
        fun throwInvalidObject(value: Int, prefix: String): Nothing {
            // The message is prefix, then value, then a period: ("bad ", 7) gives "bad 7.".
            throw InvalidObjectException(java.lang.StringBuffer(prefix).append(value).append(
                '.').toString()
            )
        }

        @JvmStatic
        fun throwIllegalArgument(value: Int, prefix: String, first: Any?, second: Any?): Nothing {
            // value goes last even though it is the first parameter: (5, "p", "a", "b") gives
            // "pab5".
            throw java.lang.IllegalArgumentException(java.lang.StringBuilder(prefix).append(first).append(second).append(value).toString())
        }

        @JvmStatic
        @Throws(TlsFatalAlert::class)
        fun throwTlsAlertWithCause(alertDescription: Int, cause: Throwable): Nothing {
            throw TlsFatalAlert(alertDescription.toShort(), cause)
        }

        @JvmStatic
        fun throwWeakKey(keyPrefix: Any?, keyName: Any?, keyBits: Int, algorithmPrefix: Any?, algorithmName: Any?, algorithmSuffix: Any?, minimumBits: Int, unitText: Any?, specPrefix: Any?, specName: Any?, specSuffix: Any?, advicePrefix: Any?, adviceText: Any?, adviceSuffix: Any?): Nothing {
            // The pieces are joined in parameter order with fixed text between them. Any null
            // piece appears as "null" in the message.
            throw WeakKeyException("The " + keyPrefix + keyName + keyBits + " bits which is not secure enough for the " + algorithmPrefix + algorithmName + algorithmSuffix + " MUST have a size >= " + minimumBits + unitText + specPrefix + specName + specSuffix + advicePrefix + adviceText + adviceSuffix)
        }

        @JvmStatic
        fun throwIllegalArgumentValues(first: Any?, second: Any?, third: Any?): Nothing {
            throw java.lang.IllegalArgumentException("$first$second$third")
        }

        @JvmStatic
        fun throwIllegalArgumentWithPrefix(value: Any?, prefix: String): Nothing {
            throw java.lang.IllegalArgumentException(java.lang.StringBuffer(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwBelowMinimum(minimum: Any?, builder: java.lang.StringBuilder): Nothing {
            // The caller's builder is changed before the throw. A builder holding "size 2" with
            // minimum 4 gives "size 2 is less than minimum 4.".
            throw java.lang.IllegalArgumentException(builder.append(" is less than minimum ").append(minimum).append('.').toString())
        }


        @JvmStatic
        fun throwNoSuchElement(message: String): Nothing {
            throw NoSuchElementException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentFormatted(prefix: String, first: Any?, second: Any?, third: Any?): Nothing {
            throw java.lang.IllegalArgumentException(prefix + first + second + third)
        }

        @JvmStatic
        fun throwFormattedIndexError(format: String, args: Array<out Any?>): Nothing {
            // args is spread into String.format, so each element fills one format specifier. A
            // format that doesn't match its arguments throws from format instead.
            throw java.lang.ArrayIndexOutOfBoundsException(java.lang.String.format(format, *args))
        }

        @JvmStatic
        fun throwIllegalArgumentBuilder(builder: java.lang.StringBuilder, first: Any?, second: Any?): Nothing {
            // The caller's builder keeps the appended text after the throw.
            throw java.lang.IllegalArgumentException(builder.append(first).append(second).toString())
        }

        @JvmStatic
        fun throwIndexError(character: Int, index: Int): Nothing {
            throw java.lang.ArrayIndexOutOfBoundsException(
                java.lang.StringBuffer("Failed writing ").append(character.toChar().toString()).append(
                    " at index ").append(index).toString()
            )
        }


        @JvmStatic
        fun throwRuntime(value: Any?, prefix: String): Nothing {
            // A null value appears as "null" after the prefix.
            throw java.lang.RuntimeException(java.lang.StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwDataLength(message: String): Nothing{
            throw DataLengthException(message)
        }
    }
}
