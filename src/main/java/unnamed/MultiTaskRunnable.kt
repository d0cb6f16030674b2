/*
 * Runs one of several unrelated callbacks, picked by an integer code, on the two objects given at
 * construction. The callbacks scroll a coin product list to the chosen item, deliver an event to
 * its handler, log and rethrow a fragment policy violation, complete a task with an image
 * download, finish a scheduled job, forward a cache removal and hand over a loaded font. Each run
 * reads only its own fields, so no state is shared between branches.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.bolts.Task
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ImageDownload
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.inapp.CoinFragment
import com.solsaza.global.google.network.vo.ResInAppInfo

import java.util.ArrayList
import java.util.concurrent.ScheduledFuture

/** Runs one of several small tasks, chosen by [kind], on the two given arguments. */
@SuppressLint("RestrictedApi")
class MultiTaskRunnable(val kind: Int, val arg0: Any?, val arg1: Any?): Runnable {

    /**
     * Any exception from a branch, including the deliberate rethrow in kind 14, leaves run and
     * reaches whatever thread executes this runnable.
     */
    @SuppressLint("RestrictedApi")
    override fun run() {

        // Each branch casts arg0 and arg1 to fixed types, so a kind paired with the wrong arguments
        // fails with a ClassCastException. Any other kind does nothing.
        when(kind) {
            5 -> {
                val fragment = arg0 as CoinFragment
                val list = arg1 as ArrayList<ResInAppInfo.InAppConsumableInfo>
                LogUtil.w("=============== submitList :: commited :: viewModel.selectedProductConsumable :: " + fragment.viewModel.selectedProductConsumable.value?.coin)
                val selected = fragment.viewModel.selectedProductConsumable.value
                // With no product selected, no scroll is posted.
                if (selected != null) {
                    // indexOf compares with equals and gives -1 when the selected item is missing
                    // from the list; that -1 is passed on unchanged.
                    val selectedPosition = list.indexOf(selected)
                    LogUtil.e("#### selectedPosition ::  $selectedPosition")
                    val layoutManager = fragment.binding.recyclerview.layoutManager as LinearLayoutManager
                    // Posting queues the scroll as a later message on the view's thread instead of
                    // running it inside this call.
                    fragment.binding.recyclerview.post(RunnableDispatcher(selectedPosition, layoutManager, 0, fragment))
                }
            }
            // The entry's key is the handler that receives the event; the entry's value is not
            // read here.
            9 -> { (arg0 as Map.Entry<EventHandler<Any>, Any>).key.handle(arg1 as Event<Any>)}
            14 -> {
                val name = arg0 as String
                (arg1 as Violation).let {
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", it)
                    // The violation is rethrown after logging, so the thread running this is
                    // expected to stop.
                    throw it
                }
            }
            // blockingDownload holds the calling thread until the image arrives or fails.
            16 -> {
                (arg0 as ImageDownload).let {
                    // A failed download completes the task with the exception instead of leaving
                    // it pending.
                    try {
                        (arg1 as TaskCompletionSource<Any>).setResult(it.blockingDownload())
                    } catch (e: Exception) {
                        (arg1 as TaskCompletionSource<Any>).setException(e)
                    }
                }
            }
            // Passing false as wantsReschedule tells JobScheduler not to run this job again.
            17 -> { (arg0 as JobInfoSchedulerService).jobFinished(arg1 as JobParameters, false)}
            23 -> { (arg0 as RemovalListener<Any, Any>).onRemoval(arg1 as RemovalNotification<Any, Any>)}
            // The typeface is handed straight to the callback on whatever thread runs this.
            24 -> { (arg0 as ResourcesCompat.FontCallback).onFontRetrieved(arg1 as Typeface)}
        }

    }

}
