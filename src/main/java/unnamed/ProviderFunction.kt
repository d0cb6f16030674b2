/*
 * Produces a value on demand from target, with kind choosing what: an app-events logger, an
 * iterator over one of several array or Iterable types, a built LINE API client, a
 * BillingUpdateListener for a PurchaseViewModel, or target itself for any unlisted kind.
 */
package unnamed

import com.facebook.appevents.AppEventsLogger
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.solsaza.global.google.R
import com.solsaza.global.google.common.AnalyticsEventLogger
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.view.activity.BaseActivity

import kotlin.jvm.functions.Function0

class ProviderFunction(val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Each cast fits only its kind, so a target of the wrong type raises ClassCastException
        // when invoke runs, not at construction.
        when (kind) {
            1 -> return AppEventsLogger.newLogger((target as AnalyticsEventLogger).context)
            2 -> return (target as DoubleArray).iterator()
            3 -> return (target as CharArray).iterator()
            4 -> return (target as FloatArray).iterator()
            5 -> return (target as BooleanArray).iterator()
            6 -> return (target as Array<*>).iterator()
            7 -> {
                return LineApiClientBuilder((target as BaseActivity), (target as BaseActivity).getString(R.string.line_channel_id)).build()
            }

            8 -> return (target as Iterable<*>).iterator()
            9 -> return BillingUpdateListener(target as PurchaseViewModel)
            else -> return target
        }
    }
}
