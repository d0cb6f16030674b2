package unnamed

import android.content.Intent

import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.network.vo.ResInit
import com.solsaza.global.google.view.activity.IntroActivity
import com.solsaza.global.google.view.activity.MainActivity

/**
 * One callback type serves several intro outcomes. The kind value picks the branch and fixes what
 * type result must have, so a mismatched result fails its cast at runtime.
 */
class IntroActivityCallback(
    val activity: IntroActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?): Unit {
        when (kind) {
            0 -> {
                // A null alert shows nothing; a dialog opens only when the alert is non-null.
                val alert = result as ResInit.Alert?
                with(IntroActivity.Companion) {
                    alert?.let {
                        val msg = it.msg
                        // The label sent with the alert wins, and the local OK string is used only
                        // when btn or its ok is missing.
                        val okBtn = it.btn?.ok ?: activity.mContext.getString(R.string.btn_ok)

                        activity.makeMessageDialog(msg, okBtn, "") {
                            activity.moveStore()
                        }.show()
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
                        activity.makeMessageDialog(msg, btn, "") {
                            activity.moveStore()
                        }.show()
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
                        // Each label falls back to the local string on its own, so a missing
                        // cancel does not drop a supplied ok.
                        val cancelBtn = it.btn?.cancel ?: activity.mContext.getString(R.string.btn_cancel)

                        activity.makeMessageDialog(msg, doBtn, cancelBtn) {
                            activity.moveStore()
                        }.show()
                    }
                }
            }
            3 -> {
                with(IntroActivity.Companion) {
                    // Result must be a Boolean here; false leaves the intro screen open and starts
                    // nothing.
                    if (result as Boolean) {
                        LogUtil.d("## moveMain ")
                        activity.apply {
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.putExtra("start_from", mFromPush)
                            intent.putExtra("link", mLinkFromPush)
                            intent.putExtra("start_scheme", mFromScheme)
                            intent.putExtra("deferred_deep_link", mFromDeepLink)
                            intent.putExtra("url", mUrlFromScheme)
                            // CLEAR_TASK together with NEW_TASK removes the intro from the task,
                            // so Back from the main screen cannot return here.
                            intent.flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            LogUtil.e("moveMain :: mFromPush :: " + mFromPush + " | mFromScheme :: " + mFromScheme)
                            startActivity(intent)
                            // The push, scheme and deep-link fields travel as extras, so they must
                            // be read before finish() ends this activity.
                            finish()
                        }
                    }
                }
            }
            4 -> {
                with(IntroActivity.Companion) {
                    activity.apply {
                        // This kind expects result to be the error text itself; the user can only
                        // confirm, which closes the app.
                        val errorMsg = result as String
                        val re = activity.mContext
                        val btn = re.getString(R.string.btn_ok)
                        activity.makeMessageDialog(errorMsg, btn, "") {
                            closeApp()
                        }.show()
                    }
                }
            }
            else -> {
                // Any other kind ignores result and shows the generic server error, which also
                // closes the app on confirm.
                activity.apply {
                    val re = activity.mContext
                    val msg = re.getString(R.string.msg_error_server)
                    val btn = re.getString(R.string.btn_ok)
                    activity.makeMessageDialog(msg, btn, "") {
                        closeApp()
                    }.show()
                }
            }
        }
    }
}
