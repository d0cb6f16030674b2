/*
 * Stateless helpers used across the app to convert screen dimensions, build styled and clickable
 * text spans, format prices and discount rates, convert JSON with Gson, and measure elapsed time
 * against the device clock. Nothing is stored between calls. The locale-aware price methods read
 * the first locale from AppController's resources through getCurrentLocale. The elapsed-time
 * methods compare parsed ISO strings with getToday and getTodayDateTime. Most methods log their
 * inputs or results through LogUtil.
 */
package com.solsaza.global.google.common

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.network.vo.Message

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

import kotlin.math.floor

object Util {

    // dp -> pixel(px) 바꿔주는 함수
    fun dpToPixel(context: Context, dimenId: Int): Int {
        // getDimensionPixelSize already returns a pixel count, and applyDimension with
        // COMPLEX_UNIT_PX passes it through unchanged, so the result is that resource's rounded
        // pixel size.
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            r.getDimensionPixelSize(dimenId).toFloat(),
            r.displayMetrics
        ).toInt()
    }

    fun getCurrentLocale(): Locale {
        // Reads the app-wide configuration, so the answer follows the app's resources rather than
        // any particular Activity context.
        val configuration = AppController.globalAppController.resources.configuration
        val locale =
            configuration.locales.get(0)
        LogUtil.e("##### locale :: $locale")
        return locale
    }

    fun pxToDp(context: Context, dimen: Int): Int {
        // Treats dimen as a dp value and scales it by display density, so 10 at density 2.0
        // returns 20.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dimen.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun encodeBase64(value: String): String {
        val data = value.toByteArray(Charsets.UTF_8)
        // Base64.DEFAULT breaks lines every 76 output characters and ends with a newline, so
        // callers comparing or embedding the result may need to trim it.
        val base64 = Base64.encode(data, Base64.DEFAULT)
        return String(base64, Charsets.UTF_8)
    }

    fun generateOrderNum(userIdx: String): String {
        val cal: Calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        // The 14-digit local timestamp is followed by milliseconds without zero padding, so 5 ms
        // adds "5" and 250 ms adds "250"; userIdx 42 gives "42_" plus those digits.
        val orderNum = "${userIdx}_${dateFormat.format(cal.time)}${cal.get(Calendar.MILLISECOND)}"

        LogUtil.d("generateOrderNum :: orderNum :: $orderNum")

        return orderNum
    }

    // 클릭하고 싶은 부분, 밑줄/색
    fun setStringColorLink(
        context: Context,
        fullTxt: String,
        subStringArray: Array<String>?,
        linkText: String? = "",
        color: Int,
        onClicked: (() -> Unit)? = null,
        bold: Boolean? = false,
        underline: Boolean? = false
    ): SpannableString {

        LogUtil.d("Util :: setStringColor :: fullTxt :: $fullTxt")

        val builder = SpannableString(fullTxt)

        // Only the first occurrence of each substring is styled, and substrings that are not found
        // are skipped.
        subStringArray?.forEach { substring ->
            val startIdx = fullTxt.indexOf(substring)

            LogUtil.e("### substring :: $substring | startIdx :: $startIdx")

            if (startIdx > -1) {
                var endIdx = startIdx + substring.length

                var start = startIdx
                var end = endIdx
                // 따옴표는 제외하고 강조
                if (substring == "'Coins'") {
                    start += 1
                    end -= 1

                }
                builder.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (bold == true)
                    builder.setSpan(StyleSpan(Typeface.BOLD), start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (underline == true)
                    builder.setSpan(UnderlineSpan(), start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (!linkText.isNullOrEmpty()) {
            val startIdx = fullTxt.indexOf(linkText)
            val endIdx = startIdx + linkText.length

            // The click span covers the first occurrence of linkText and draws it in
            // color_permission_ON with an underline, regardless of the color argument. The
            // TextView needs a movement method set for onClick to fire.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked?.invoke()

                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.getColor(R.color.color_permission_ON)
                    ds.isUnderlineText = true
                    // 밑줄 설정
                }
            }, startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return builder
    }

    fun setStringColor(
        fullTxt: String,
        subString: String,
        color: Int,
        bold: Boolean = false,
        underline: Boolean = false
    ): SpannableString {
        LogUtil.d("Util :: setStringColor :: fullTxt :: $fullTxt :: subString :: $subString")

        val builder = SpannableString(fullTxt)

        // A blank subString would match at index 0, so it is skipped and the text is returned
        // unstyled.
        if (!subString.isBlank()) {
            val startIdx = fullTxt.indexOf(subString)
            if (startIdx >= 0) {
                val endIdx = startIdx + subString.length

                var start = startIdx
                var end = endIdx
                // Clamps the end to the text length. Each span below is applied only when start is
                // inside the text and before end.
                end = end.coerceAtMost(fullTxt.length) // 문자열 길이를 넘지 않도록 보장

                start.takeIf { it >= 0 && it < end }?.let {
                    builder.setSpan(ForegroundColorSpan(color), it, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (bold)
                    start.takeIf { it >= 0 && it < end }?.let {
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            it, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                if (underline)
                    start.takeIf { it >= 0 && it < end }?.let {
                        builder.setSpan(
                            UnderlineSpan(),
                            it, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        }


        return builder
    }

    fun setStringColorBold(
        fullTxt: String,
        subString: String,
        color: Int,
        boldString: String
    ): SpannableString {


        // The color span and the bold span are placed independently, so boldString may overlap
        // subString or lie elsewhere in fullTxt.
        val builder = setStringColor(fullTxt, subString, color)

        val startIdx = fullTxt.indexOf(boldString)
        val endIdx = startIdx + boldString.length

        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            startIdx,
            endIdx,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

    // dimen 리소스의 pixel 값, context가 없으면 0
    fun getDpValue(context: Context?, dimenId: Int): Int {
        // Returns 0 when context is null. Otherwise it returns the same pixel size as dpToPixel.
        return context?.run {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimensionPixelSize(dimenId).toFloat(),
                this.resources.displayMetrics
            ).toInt()
        } ?: 0
    }


    fun getColor(context: Context, colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }




    //할인률 계산하기
    fun getDiscountRate(originPrice: Double, currentPriceAmountMicros: Double): String {
        // currentPriceAmountMicros is in millionths of the currency unit, so it is divided by
        // 1,000,000 before being compared with originPrice.
        LogUtil.e("## getDiscountRate :: originPrice :: $originPrice | currentPriceAmountMicros :: ${currentPriceAmountMicros / 1000000} ")
        // Floors the percentage saved. For originPrice 10.0 and 7,990,000 micros, (10 - 7.99) / 10
        // * 100 = 20.1, which returns "20". A zero originPrice gives NaN or infinity, which toInt
        // turns into 0 or an Int bound.
        var rate = floor(
            (originPrice - currentPriceAmountMicros / 1000000) / originPrice * 100
        ).toInt()

        LogUtil.e("## getDiscountRate :: rate :: $rate")

        return rate.toString()
    }


    fun setStringSize(fullTxt: String, subString: String, size: Float): SpannableString? {

        LogUtil.e("## setStringSize :: fullTxt :: $fullTxt | subString :: $subString | size :: $size")

        // Each space becomes a newline, which keeps the string the same length, so indices found
        // in fullTxt still line up with the span in builder.
        var builder = SpannableString(fullTxt.replace(" ", "\n"))
        var startIdx = fullTxt.indexOf(subString)
        var endIdx = startIdx + subString.length

        builder.setSpan(RelativeSizeSpan(size), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return builder

    }


    // 기기 locale 기준 통화 형식으로 표시 (소수점 2자리)
    fun getLocalPrice(price: Double): String {
        val locale = getCurrentLocale()
        val roundedPrice = String.format(Locale.ROOT, "%.2f", price)

        LogUtil.i("#### 1 getLocalPrice :: priceFormat :: $roundedPrice")

        val priceCurrentFormat = NumberFormat.getCurrencyInstance(locale)
        val formatPrice = priceCurrentFormat.format(roundedPrice.toDouble())

        LogUtil.i("#### 2 getLocalPrice :: priceCurrentFormat :: ${formatPrice}")

        return formatPrice.toString()
    }


    // json String to Object(Hash Map, Array)
    fun <T> jsonToObj(jsonStr: String?, classOfT: Class<T>): T? {
        // A null or malformed jsonStr yields null. Parse failures are also reported to Crashlytics
        // as non-fatal exceptions.
        return try {
            Gson().fromJson(jsonStr, classOfT)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            null
        }
    }

    // Object To Json String ( Hash, Array, List )
    fun objectToJsonString(obj: Any?): String {
        return Gson().toJson(obj)
    }

    fun getDeviceModel(): String {
        // Returns Build.PRODUCT, the product name, rather than Build.MODEL.
        val deviceProduct = Build.PRODUCT
        LogUtil.e("## getDeviceModel ## :: deviceProduct :: $deviceProduct")

        return deviceProduct
    }

    /**
     * device locale
     */
    fun getLocaleLanguage(): String {
        // Returns the default locale's string form, such as "en_US", not just the language code.
        val locale: String = Locale.getDefault().toString()
        LogUtil.e("## getLocaleLanguage :: locale :: $locale")

        return locale
    }

    fun getScreenSize(activity: Activity): IntArray {
        val displayMetrics: DisplayMetrics? =
            activity.resources?.displayMetrics
        // Returns width then height in pixels, or 0, 0 when no display metrics are available.
        return if (displayMetrics != null) intArrayOf(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        ) else intArrayOf(0, 0)
    }

    fun getPriceFormat(price: Double): String {
        // Unlike getLocalPrice, this adds no currency symbol and uses the locale's decimal
        // separator, so 3.456 under a German locale becomes "3,46".
        val formatPrice =
            String.format(getCurrentLocale(), "%.2f", price)
        LogUtil.i("#### 1 getLocalPrice :: price :: $price | priceFormat :: $formatPrice")

        return formatPrice
    }

    fun getPriceDecimalFormat(price: Double): String {
        // toLong truncates instead of rounding, so 1234.9 becomes "1,234". Grouping symbols follow
        // the default locale.
        return DecimalFormat("#,##0").format(price.toLong())
    }

    fun getElapsedDays(start: String): Long {

        val today = getToday()
        // start must be an ISO date such as yyyy-MM-dd, or LocalDate.parse throws. A start date in
        // the future returns a negative count.
        val startDate = LocalDate.parse(start)

        val days = ChronoUnit.DAYS.between(startDate, today)

        LogUtil.e("###### [getElapsedDays :: $days] ######")

        return days

    }

    fun getElapsedTime(start: String): Long {

        LogUtil.e("getElapsedTime :: start :: $start")

        val now = getTodayDateTime()
        // start must be an ISO local date-time with no zone. The result is whole seconds from
        // start to now, so a start 90 seconds ago returns 90.
        val startDateTime = LocalDateTime.parse(start)

        val duration: Long =
            Duration.between(startDateTime, now).seconds

        LogUtil.e("#### getElapsedTime :: duration :: $duration ####")

        return duration

    }

    fun getToday(): LocalDate {
        return LocalDate.now()
    }

    fun getTodayDateTime(): LocalDateTime {
        return LocalDateTime.now()
    }

    fun getTimezone(): String {

        val cal = Calendar.getInstance(Locale.getDefault())
        val time = cal.time
        // Pattern "Z" produces an RFC 822 offset such as "+0900", and that string is what this
        // method returns.
        val formatter = SimpleDateFormat("Z", Locale.getDefault());
        val localTime = formatter.format(time);

        LogUtil.d("getTimezone :: localTime :: $localTime")

        val timezone = localTime.replace("GMT", "")

        LogUtil.e("getTimezone :: time :: $timezone")

        return localTime;

    }

    fun stringToMessageJson(bodyString: String): Message? {
        LogUtil.d("stringToMessageJson :: bodyString :: $bodyString")

        val gson = Gson()
        try {
            // Any parse failure, including a null result whose fields are then read, is caught and
            // logged, and null is returned.
            val message = gson.fromJson(bodyString, Message::class.java)

            LogUtil.d("## stringToMessageJson :: msg :: ${message.msg}")
            LogUtil.d("## stringToMessageJson :: btn ok :: ${message.btn_ok}")
            LogUtil.d("## stringToMessageJson :: btn cancel :: ${message.btn_cancel}")

            return message
        } catch (e: Exception) {
            LogUtil.e("stringToMessageJson ERR :: ${e.message}")
            return null
        }
    }

    fun TextView.setTextColorLinearGradient(colors: Array<Int>) {
        // colors[0] is set as the plain text color, and the shader then paints a horizontal
        // gradient across the measured text width. Because the positions array has two entries,
        // colors must hold exactly two values for LinearGradient to accept them.
        setTextColor(colors[0])
        paint.setShader(
            LinearGradient(
                0f,
                0f,
                paint.measureText(this.text.toString()),
                textSize,
                colors.toIntArray(),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        )
    }

}
