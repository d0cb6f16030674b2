/*
 * Loads a POST into the MainActivity WebView in two steps: type 0 queues a type 1 copy of itself
 * via the WebView's post, and type 1 calls postUrl with postData.
 */
package unnamed

import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.view.activity.MainActivity
import org.apache.http.util.EncodingUtils

class LoadPostUrlRunnable(
    val url: String,
    private val activity: MainActivity,
    val postData: String,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                LogUtil.i("#### loadPostUrl :: loadUrl :: $url");
                // Re-post onto the WebView's queue, where type 1 performs the POST
                activity.binding.webview.post(LoadPostUrlRunnable(url, activity, postData, 1))
                // The flag is cleared before the queued POST has run, so it already reads false
                // while the load is still pending.
                activity.RUNNING_SNS_LOGIN = false
            }

            else -> {
                LogUtil.i("#### loadPostUrl :: loadUrl :: $url");
                activity.binding.webview.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"))
                activity.RUNNING_SNS_LOGIN = false
            }
        }
    }

}
