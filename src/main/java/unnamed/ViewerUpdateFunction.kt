/*
 * Updates ViewerActivity's views from a single value, with type choosing the effect: loading a URL
 * into the WebView, setting the title or episode text, swapping the normal and reversed bottom
 * bars, enabling the previous or next button, or showing a tooltip. The same instance serves as a
 * LiveData Observer and as a plain function, since onChanged just calls invoke. Types 4 and 5 read
 * viewModel.btnReverse when called, so they only touch the bar chosen at that moment. The other
 * bar's buttons keep their earlier state.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.view.activity.ViewerActivity

/**
 * The runtime type of value depends on type: an array of two nullable strings for 0, a String for 1
 * and 2, and a Boolean otherwise. A mismatch throws ClassCastException.
 */
class ViewerUpdateFunction(
    val activity: ViewerActivity,
    val type: Int
) : Function1<Any, Unit>, Observer<Any> {

    override fun onChanged(value: Any) = invoke(value)

    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                // Destructuring takes indices 0 and 1, so an array shorter than two throws. For
                // example, arrayOf(url, null) loads the URL with no Referer header.
                val (url, originalUrl) = value as Array<String?>

                LogUtil.e("loadWebview :: url :: $url | originalUrl :: $originalUrl")

                activity.binding.webview.apply {
                    // A null or empty url skips loading altogether, whatever originalUrl holds.
                    if (!url.isNullOrEmpty()) {
                        val headerMap = hashMapOf<String, String>()
                        originalUrl?.let { headerMap["Referer"] = it }
                        loadUrl(url, headerMap)
                    }
                }
            }

            1 -> {
                activity.binding.txtTitle.text = value as String
            }

            2 -> {
                activity.binding.txtEp.text = value as String
            }

            3 -> {
                val reverse = value as Boolean

                LogUtil.e("reverseBottomButton")

                // After either path, exactly one of the two bottom bars is visible.
                if (reverse) {
                    activity.binding.layoutIncludedBottom.root.visibility = View.GONE
                    activity.binding.layoutIncludedBottomReverse.root.visibility = View.VISIBLE
                } else {
                    activity.binding.layoutIncludedBottom.root.visibility = View.VISIBLE
                    activity.binding.layoutIncludedBottomReverse.root.visibility = View.GONE
                }
            }

            4 -> {
                val enable = value as Boolean

                LogUtil.e("enablePrev :: $enable")

                // A null btnReverse counts as not reversed, so the normal bar's button is changed.
                if (activity.viewModel.btnReverse.value == true) {
                    activity.binding.layoutIncludedBottomReverse.btnPrev.isEnabled = enable
                } else {
                    activity.binding.layoutIncludedBottom.btnPrev.isEnabled = enable
                }
            }

            5 -> {
                val enable = value as Boolean

                LogUtil.e("enableNext :: $enable")

                // In the reversed bar the next button shows its arrow in the left slot, using the
                // prev drawable. The normal bar puts the next drawable in the right slot. A 0
                // leaves that slot without a drawable.
                if (activity.viewModel.btnReverse.value == true) {
                    // The enabled and disabled states differ only in text colour and drawable.
                    // btnNext.isEnabled is never changed here, unlike btnPrev in type 4.
                    if (enable) {
                        activity.binding.layoutIncludedBottomReverse.btnNext.setTextColor(
                            Util.getColor(
                                activity.mContext, R.color.color_white
                            )
                        )
                        activity.binding.layoutIncludedBottomReverse.btnNext.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.btn_prev_viewer, 0, 0, 0
                        )
                    } else {
                        activity.binding.layoutIncludedBottomReverse.btnNext.setTextColor(
                            Util.getColor(
                                activity.mContext, R.color.color_viewer_disabled
                            )
                        )
                        activity.binding.layoutIncludedBottomReverse.btnNext.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.btn_prev_viewer_disabled, 0, 0, 0
                        )
                    }
                } else {
                    if (enable) {
                        activity.binding.layoutIncludedBottom.btnNext.setTextColor(
                            Util.getColor(
                                activity.mContext, R.color.color_white
                            )
                        )
                        activity.binding.layoutIncludedBottom.btnNext.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.btn_next_viewer, 0
                        )
                    } else {
                        activity.binding.layoutIncludedBottom.btnNext.setTextColor(
                            Util.getColor(
                                activity.mContext, R.color.color_viewer_disabled
                            )
                        )
                        activity.binding.layoutIncludedBottom.btnNext.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.btn_next_viewer_disabled, 0
                        )
                    }
                }
            }

            else -> {
                // False does nothing, and nothing here hides a tooltip that is already shown.
                if (value as Boolean) activity.showTooltip()
            }
        }
    }

}
