/*
 * Reacts to intro-screen results that arrive either through a LiveData Observer or as a plain
 * one-argument function, and kind chooses how the untyped result is read. Kinds 0 to 2 take a
 * nullable ResInit.Alert and show a message dialog whose button labels come from the alert or fall
 * back to string resources. Kind 3 takes a Boolean that moves on to the main screen. Kind 4 shows
 * a given error string, and any other kind shows a fixed server error message. Each dialog gets a
 * listener built around the same activity, which handles the button response.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Observer

import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.network.vo.ResInit
import com.solsaza.global.google.view.activity.IntroActivity
import com.solsaza.global.google.view.activity.MainActivity
import com.solsaza.global.google.view.activity.NetworkErrorDialogListener
import com.solsaza.global.google.view.activity.OpenStoreDialogListener
import com.solsaza.global.google.view.activity.OptionalUpdateDialogListener
import com.solsaza.global.google.view.activity.ServerErrorDialogListener

class IntroActivityCallback(
    val activity: IntroActivity,
    val kind: Int
) : Function1<Any?, Unit>, Observer<Any?> {
    /**
     * Forwards to invoke, so the same object behaves the same way as an observer and as a
     * function.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(result: Any?): Unit {
        when (kind) {
            0 -> {
                val alert = result as ResInit.Alert?
                with(IntroActivity.Companion) {
                    // A null alert shows no dialog.
                    alert?.let {
                        val msg = it.msg
                        // Without a button block or an ok text, the localized OK label is used.
                        // The empty string is passed as the second button label.
                        val okBtn = it.btn?.ok ?: activity.mContext.getString(R.string.btn_ok)

                        activity.makeMessageDialog(msg, okBtn, "", listener = OpenStoreDialogListener(activity)).show()
                    }
                }
            }
            1 -> {
                val alert = result as ResInit.Alert?
                with(IntroActivity.Companion) {
                    LogUtil.e("## 필수 업데이트 ##")
                    alert?.let {
                        val msg = it.msg
                        val btn = it.btn?.ok ?: activity.mContext.getString(R.string.btn_ok)
                        activity.makeMessageDialog(msg, btn, "", listener = OpenStoreDialogListener(activity)).show()
                    }
                }
            }
            2 -> {
                val alert = result as ResInit.Alert?
                with(IntroActivity.Companion) {
                    LogUtil.e("## 선택 업데이트 ##")
                    alert?.let {
                        val msg = it.msg
                        val doBtn = it.btn?.ok ?: activity.mContext.getString(R.string.btn_ok)
                        // The two labels fall back independently, so an alert with only an ok text
                        // still gets the localized cancel label.
                        val cancelBtn = it.btn?.cancel ?: activity.mContext.getString(R.string.btn_cancel)

                        activity.makeMessageDialog(msg, doBtn, cancelBtn, listener = OptionalUpdateDialogListener(activity)).show()
                    }
                }
            }
            3 -> {
                with(IntroActivity.Companion) {
                    // A false result does nothing, and a null result fails the cast.
                    if (result as Boolean) {
                        LogUtil.d("## moveMain ")
                        activity.apply {
                            // The extras hand the push and deep-link values in scope over to
                            // MainActivity.
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.putExtra("start_from", fromPush)
                            intent.putExtra("link", linkFromPush)
                            intent.putExtra("start_scheme", deepLinkChecked)
                            intent.putExtra("deferred_deep_link", fromDeepLink)
                            intent.putExtra("url", deepLinkUrl)
                            // Clearing the task and starting a new one leaves MainActivity as the
                            // task's only entry, and finish also ends this activity.
                            intent.flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            LogUtil.e("moveMain :: mFromPush :: " + fromPush + " | mFromScheme :: " + deepLinkChecked)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }
            4 -> {
                with(IntroActivity.Companion) {
                    activity.apply {
                        // The result must be a String here, and any other type fails the cast.
                        val errorMsg = result as String
                        val context = activity.mContext
                        val btn = context.getString(R.string.btn_ok)
                        activity.makeMessageDialog(errorMsg, btn, "", listener = ServerErrorDialogListener(activity)).show()
                    }
                }
            }
            else -> {
                // The result is ignored here. This branch shows a fixed message for kind 5 and for
                // any value outside 0 to 4.
                activity.apply {
                    val context = activity.mContext
                    val msg = context.getString(R.string.msg_error_server)
                    val btn = context.getString(R.string.btn_ok)
                    activity.makeMessageDialog(msg, btn, "", listener = NetworkErrorDialogListener(activity)).show()
                }
            }
        }
    }
}
