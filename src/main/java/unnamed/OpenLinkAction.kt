/*
 * Logs the url, then opens it inside WebViewActivity, launched from the payment plan dialog's
 * context at the moment the action runs.
 */
package unnamed

import android.content.Intent

import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.view.activity.WebViewActivity
import com.solsaza.global.google.view.component.PaymentPlanDialog

class OpenLinkAction(
    val url: String,
    val dialog: PaymentPlanDialog
) : Function0<Unit> {
    override fun invoke(): Unit {
        dialog.run {
            LogUtil.e("onClicked Link :: $url")
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra("extra_url", url)
            startActivity(intent)
        }
    }
}
