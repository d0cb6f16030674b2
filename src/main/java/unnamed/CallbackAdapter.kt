/*
 * Turns system-bar insets delivered to a view into layout margins, logging a marker at error level
 * on each call, and then reports the insets as consumed. The companion holds static helpers that
 * each assemble an exception message by plain concatenation and throw it, so none of them returns.
 */
package unnamed

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.solsaza.global.google.common.LogUtil

import java.io.IOException

import org.spongycastle.crypto.InvalidCipherTextException

/**
 * Insets listener: kind 26 gives the view a top margin of the status bar, any other kind top and
 * bottom margins of the system bars.
 */
class CallbackAdapter(val kind: Int) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // With insets top 63 and bottom 126, kind 26 sets topMargin 63 and leaves bottomMargin as
        // it was, while any other kind sets topMargin 63 and bottomMargin 126.
        when (kind) {
            26 -> {
                LogUtil.e("##### setOnApplyWindowInsetsListener :: (binding.baseline) ")
                // 상태바(System Bars) 인셋을 가져와서 적용
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The view's layoutParams must already be MarginLayoutParams or the cast inside
                // updateLayoutParams fails; assigning them back requests a new layout.
                view.updateLayoutParams<MarginLayoutParams> {
                    topMargin = systemBarsInsets.top // 상태바 높이만큼 마진 추가
                }
                // CONSUMED hands child views consumed insets instead of these bar sizes.
                return WindowInsetsCompat.CONSUMED
            }

            else -> {
                LogUtil.e("##### setOnApplyWindowInsetsListener :: (binding.baseBottomLine) ")
                // 네비게이션 바와 상태바 높이 전부 가져오기
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Left and right margins are not written here, so side system bars do not push the
                // view inward.
                view.updateLayoutParams<MarginLayoutParams> {
                    topMargin = systemBarsInsets.top      // 상태바 높이
                    bottomMargin = systemBarsInsets.bottom // 네비게이션 바 높이
                }

                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    companion object {
        @JvmStatic
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        @JvmStatic
        fun throwIoException(number: Int, message: String) {
            throw IOException("$message$number")
        }

        @JvmStatic
        fun throwIllegalArgumentWithValue(value: Any?, message: String) {
            throw IllegalArgumentException("$message$value")
        }

        @JvmStatic
        fun throwIllegalStateWithParts(first: Any?, message: String, second: Any?, third: Any?, fourth: Any?) {
            // The message comes first even though it is the second parameter: ("a", "m", "b", "c",
            // "d") gives "mabcd".
            throw IllegalStateException("$message$first$second$third$fourth")
        }

        @JvmStatic
        fun throwIllegalStateFromBuilder(value: Any?, builder: StringBuilder) {
            // Mutates the caller's builder by appending the value before its text becomes the
            // message.
            builder.append(value)
            throw IllegalStateException(builder.toString())
        }

        @JvmStatic
        fun throwInvalidCipherText(message: String?) {
            throw InvalidCipherTextException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithValues(message: String, first: Any?, second: Any?) {
            throw IllegalArgumentException("$message$first$second")
        }

        @JvmStatic
        fun throwIllegalArgumentWithThreeValues(message: String, first: Any?, second: Any?, third: Any?) {
            throw IllegalArgumentException("$message$first$second$third")
        }

        @JvmStatic
        fun throwRuntimeWithValue(message: String, value: Any?, cause: Throwable?) {
            // The value is joined onto the message and the cause is kept as the exception's cause.
            throw RuntimeException("$message$value", cause)
        }

        @JvmStatic
        fun throwRuntime(cause: Throwable?) {
            throw RuntimeException(cause)
        }

        @JvmStatic
        fun throwIllegalStateOf(value: Any?, message: String) {
            throw IllegalStateException("$message$value")
        }

        @JvmStatic
        fun throwIllegalStateWithValues(message: String, first: Any?, second: Any?) {
            throw IllegalStateException("$message$first$second")
        }

        @JvmStatic
        fun throwIllegalStateWithValue(value: Any?, message: String) {
            throw IllegalStateException("$message$value")
        }
    }
}
