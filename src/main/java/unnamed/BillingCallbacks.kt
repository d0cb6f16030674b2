/*
 * Bundles several unrelated callbacks in one class: HTTP logging lines go to LogUtil at info
 * level, billing acknowledge and consume results are logged at error level, and system-bar insets
 * become a margin on the view the listener is attached to. The constructor's variant only matters
 * on the insets path. Most companion helpers join their arguments into a message and throw, so a
 * call to one ends the caller's path; the two ProfilingManager helpers instead return a cast value
 * or the class object.
 */
package unnamed

import android.os.ProfilingManager
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.google.firebase.components.DependencyException
import com.solsaza.global.google.common.LogUtil

import io.jsonwebtoken.security.SignatureException

import java.io.FileNotFoundException

import okhttp3.logging.HttpLoggingInterceptor

import org.apache.http.cookie.MalformedCookieException
import org.spongycastle.crypto.OutputLengthException

/**
 * variant is read only in onApplyWindowInsets; logging and billing callbacks behave the same for
 * every value.
 */
class BillingCallbacks(val variant: Int) :
    AcknowledgePurchaseResponseListener,
    OnApplyWindowInsetsListener,
    ConsumeResponseListener,
    HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        LogUtil.i("Log Interceptor :: ${message}")
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Logs the response code and debug message as separate fields, while onConsumeResponse
        // below interpolates the whole BillingResult through its toString.
        LogUtil.e("onAcknowledgePurchase :: billingResult :: ${billingResult.responseCode} | message :: ${billingResult.debugMessage}")
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String?) {
        // A null purchaseToken is printed as "null" by the string template rather than failing.
        LogUtil.e("onConsumeResponse :: billingResult :: $billingResult | purchaseToken :: $purchaseToken")
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Each branch writes a single margin side, so the opposite margin keeps whatever value the
        // layout already had.
        when (variant) {
            9 -> {
                // Example: a status bar of 63 px gives systemBarsInsets.top = 63, so the view ends
                // with topMargin 63 and its other margins unchanged.
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // 상태바 인셋은 항상 topMargin에 적용합니다.
                view.updateLayoutParams<MarginLayoutParams> {
                    topMargin = systemBarsInsets.top
                }
                // CONSUMED means child views receive consumed insets instead of these bar sizes.
                return WindowInsetsCompat.CONSUMED
            }

            else -> {
                LogUtil.e("#### setOnApplyWindowInsetsListener :: binding.rootView ")
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // updateLayoutParams casts the current layoutParams to MarginLayoutParams, so the
                // view must already carry them, and assigning them back requests a new layout.
                view.updateLayoutParams<MarginLayoutParams> {
                    bottomMargin = systemBarsInsets.bottom
                }

                return WindowInsetsCompat.CONSUMED

            }
        }
    }

    companion object {
        @JvmStatic
        fun asProfilingManager(value: Any?): ProfilingManager? {
            // Null passes through the nullable cast; a non-null value that is not a
            // ProfilingManager raises ClassCastException.
            return value as ProfilingManager?
        }

        @JvmStatic
        fun throwIllegalState() {
            throw IllegalStateException()
        }

        @JvmStatic
        fun throwInvalidDimensions(width: Int, height: Int, message: String) {
            // Pieces are joined with no separator, so the caller's message must carry its own
            // spacing: (640, 480, "Bad size ") gives "Bad size 640x480".
            throw IllegalArgumentException("$message${width}x$height")
        }

        @JvmStatic
        fun throwIllegalStateWithNumber(number: Int, message: String) {
            throw IllegalStateException("$message$number")
        }

        @JvmStatic
        fun throwIndexOutOfBounds(index: Int, builder: StringBuilder) {
            // Appends the index to the caller's builder before throwing, so that builder is left
            // changed.
            builder.append(index)
            throw IndexOutOfBoundsException(builder.toString())
        }

        @JvmStatic
        fun throwIllegalArgument(value: Any?) {
            throw IllegalArgumentException(value.toString())
        }

        @JvmStatic
        fun throwIllegalArgumentWithNumber(value: Any?, number: Int, message: String) {
            throw IllegalArgumentException("$message$number$value")
        }

        @JvmStatic
        fun throwIllegalStateOfParts(first: Any?, second: Any?) {
            throw IllegalStateException("$first$second")
        }

        @JvmStatic
        fun throwIllegalStateOfPartsWithCause(first: Any?, second: Any?, third: Any?, cause: Throwable?) {
            throw IllegalStateException("$first$second$third", cause)
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun throwFileNotFound(path: Any?, message: String) {
            throw FileNotFoundException("$message$path")
        }

        @JvmStatic
        fun throwOutputLength(message: String?) {
            throw OutputLengthException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithChar(message: String, first: Int, second: Int, charCode: Int, value: Any?) {
            // charCode is converted to a Char and placed last: message "m", first 1, value "v",
            // second 2, charCode 65 gives "m1v2A".
            throw IllegalArgumentException("$message$first$value$second${charCode.toChar()}")
        }

        @JvmStatic
        fun throwDependency(message: String, first: Any?, second: Any?) {
            throw DependencyException("$message$first$second")
        }

        @JvmStatic
        fun throwIllegalStateWithValues(message: String, first: Any?, second: Any?, third: Any?) {
            throw IllegalStateException("$message$first$second$third")
        }

        @JvmStatic
        fun throwSignature(message: String, value: Any?, cause: Throwable?) {
            throw SignatureException("$message$value", cause)
        }

        @JvmStatic
        fun throwRuntime(message: String?, cause: Throwable?) {
            throw RuntimeException(message, cause)
        }

        @JvmStatic
        fun profilingManagerClass(): Class<*> {
            return ProfilingManager::class.java
        }

        @JvmStatic
        @Throws(MalformedCookieException::class)
        fun throwMalformedCookie(header: Any) {
            // The header's text is wrapped in single quotes inside a fixed message instead of a
            // caller-supplied one.
            throw MalformedCookieException("Unrecognized cookie header '" + header.toString() + "'")
        }

        @JvmStatic
        fun throwIllegalStateWithValue(value: Any?, message: String) {
            throw IllegalStateException("$message$value")
        }

        @JvmStatic
        fun throwUnsupported(message: String?) {
            throw UnsupportedOperationException(message)
        }

        @JvmStatic
        fun throwNullPointer(message: String?) {
            throw NullPointerException(message)
        }
    }
}
