package unnamed

import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.solsaza.global.google.common.AnalyticsEventLogger
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.view.activity.IntroActivity

/**
 * The intro's start-up callbacks. Kind 0 receives the push token and keeps it in preferences;
 * kinds 1 (first start) and 2 (a new intent) receive Facebook's deferred app link, whose target
 * becomes the page the main screen opens.
 */
class IntroActivityListener(
    val activity: IntroActivity,
    val kind: Int
) : OnCompleteListener<String>, AppLinkData.CompletionHandler {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            CodeUtil.logError("## getToken :: FAILED :: ", task.exception?.message, LogUtil)
            return
        }
        LogUtil.d("## getToken :: kind :: $kind")
        activity.appPref.pushToken = task.result
    }

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val uri = appLinkData?.targetUri ?: return
        LogUtil.e("## onDeferredAppLinkDataFetched :: kind :: $kind | uri :: $uri")
        activity.deepLinkChecked = true
        activity.fromDeepLink = true
        activity.deepLinkUrl = activity.checkDeepLink(uri, true)
        activity.analyticsEventLogger.logFacebookEvent(
            AnalyticsEventLogger.DEFERRED_DEEP_LINK_START,
            LogHelper.createBundle(AnalyticsEventLogger.OS_TYPE, AnalyticsEventLogger.ANDROID)
        )
    }
}
