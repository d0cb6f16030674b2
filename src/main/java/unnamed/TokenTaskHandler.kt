/*
 * Serves three callbacks: a Task continuation mapping a Bundle response to a string or an
 * IOException, a completion listener that only logs, and an insets listener that pads a view by
 * the system bars' left, right and bottom sizes. The continuation checks keys in a fixed order, so
 * a Bundle holding both registration_id and error still yields the id. The companion helpers each
 * throw an exception built from their arguments and never return.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.google.android.gms.internal.fido.zzdh
import com.google.android.gms.internal.play_billing.zzhb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.internal.zzae
import com.google.common.base.VerifyException
import com.solsaza.global.google.common.LogUtil

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.cert.CertificateParsingException
import java.security.spec.InvalidKeySpecException

class TokenTaskHandler : Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    OnApplyWindowInsetsListener {

    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows a task failure that is an IOException directly and wraps other
        // failures in RuntimeExecutionException; the nullable cast accepts a null result.
        val bundle: Bundle? = task.getResult(IOException::class.java) as Bundle?
        if (bundle != null) {
            val token: String? = bundle.getString("registration_id")
            if (token != null) {
                return token
            }
            // Reached only when registration_id is absent; the unregistered value is returned as
            // the result just like a token.
            val unregistered: String? = bundle.getString("unregistered")
            if (unregistered != null) {
                return unregistered
            }
            val error: String? = bundle.getString("error")
            // Putting the literal first keeps a null error from being dereferenced; "RST" becomes
            // INSTANCE_ID_RESET and any other text is used as the message.
            if ("RST" == error) {
                throw IOException("INSTANCE_ID_RESET")
            } else if (error != null) {
                throw IOException(error)
            } else {
                // A Bundle without any of the three keys is logged with a fresh Throwable for its
                // stack, then reported like a missing Bundle.
                Log.w("FirebaseMessaging", "Unexpected response: ".plus(bundle), Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        } else {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }

    override fun onComplete(task: Task<Any?>) {
        LogUtil.d("Review Flow is FINISHED")
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat? {

        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // With insets left 0, right 48, bottom 126 the view gets those margins while topMargin
        // keeps its prior value; the view must already carry MarginLayoutParams.
        view.updateLayoutParams<MarginLayoutParams> {
            leftMargin = systemBarsInsets.left      // 왼쪽 여백
            rightMargin = systemBarsInsets.right     // 오른쪽 여백
            bottomMargin = systemBarsInsets.bottom   // 하단 여백
        }
        return WindowInsetsCompat.CONSUMED

    }

    companion object {
        @JvmStatic
        fun throwLengthTooLarge(length: Int, suffix: Int) {
            throw IllegalArgumentException("Length too large: $length$suffix")
        }

        @JvmStatic
        fun throwIllegalArgumentWithCapacity(capacity: Int, number: Int, value: Any?) {
            // The first argument only sizes the builder; it is not part of the message.
            throw IllegalArgumentException(StringBuilder(capacity).append(value).append(number).toString())
        }

        @JvmStatic
        fun throwRecaptchaException(first: Int, second: Int, cause: Throwable?) {
            throw zzae(first, second, cause)
        }

        @JvmStatic
        fun throwNullSubfield(index: Int, value: Any) {
            // Here value is non-null and its toString is called explicitly; throwNullSubfieldValue
            // below builds the same text for a non-null value.
            throw IllegalStateException("Source subfield " + index + " is present but null: " + value.toString())
        }

        @JvmStatic
        fun throwParameterCount(expected: Int, first: Any?, found: Int, second: Any?) {
            // Parts are joined as first, second, expected, the fixed " parameters found " and
            // found: (2, "f", 3, "s") gives "fs2 parameters found 3".
            throw IllegalArgumentException("$first$second$expected parameters found $found")
        }

        @JvmStatic
        @Throws(zzdh::class)
        fun throwIntegerValue(value: Long, suffix: Any?) {
            throw zzdh("Integer value $value$suffix")
        }

        @JvmStatic
        fun throwRuntimeOf(value: Any) {
            throw RuntimeException(value.toString())
        }

        @JvmStatic
        fun throwCertificateParsing(value: Any?, message: String) {
            throw CertificateParsingException("$message$value")
        }

        @JvmStatic
        fun throwVerify(message: String?) {
            throw VerifyException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithDetails(message: String, number: Long, first: Any?, count: Int, second: Any?) {
            throw IllegalArgumentException("$message$number$first$count$second")
        }

        @JvmStatic
        fun throwNullSubfieldValue(index: Int, value: Any?) {
            throw IllegalStateException("Source subfield " + index + " is present but null: " + value)
        }

        @JvmStatic
        @Throws(InvalidKeySpecException::class)
        fun throwInvalidKeySpec(value: Any?, message: String) {
            // A period follows the value: ("k", "Bad key ") gives "Bad key k.".
            throw InvalidKeySpecException("$message$value.")
        }

        @JvmStatic
        fun throwGeneralSecurity(message: String?) {
            throw GeneralSecurityException(message)
        }

        @JvmStatic
        fun throwPlayBillingException(message: String?) {
            throw zzhb(message)
        }

        @JvmStatic
        fun throwInvalidAlgorithmParameter(message: String?) {
            throw InvalidAlgorithmParameterException(message)
        }
    }
}
