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
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.facebook.bolts.Task
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.LoginLogger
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

/** Runs one of several small tasks, chosen by [num], on the two given arguments. */
@SuppressLint("RestrictedApi")
class MultiTaskRunnable(val num: Int, val arg0: Any?, val arg1: Any?): Runnable {

    @SuppressLint("RestrictedApi")
    override fun run() {

        // Each branch casts arg0 and arg1 to fixed types, so a num paired with the wrong arguments
        // fails with a ClassCastException. Any num outside 0 to 28 falls to the last branch.
        when(num) {
            0 -> { AccessTokenManager.c(arg0 as AccessTokenManager, arg1 as AccessToken.AccessTokenRefreshCallback)}
            1 -> { AppEventQueue.d(arg0 as AccessTokenAppIdPair, arg1 as AppEvent)}
            2 -> { AppEventQueue.a(arg0 as AccessTokenAppIdPair, arg1 as SessionEventsState)}
            3 -> { AppEventsLoggerImpl.b(arg0 as Context, arg1 as AppEventsLoggerImpl)}
            4 -> { CodelessLoggingEventListener.a(arg1 as Bundle, arg0 as String)}
            5 -> {
                val fragment = arg0 as CoinFragment
                val list = arg1 as ArrayList<ResInAppInfo.InAppConsumableInfo>
                LogUtil.w("=============== submitList :: commited :: viewModel.selectedProductConsumable :: " + fragment.viewModel.selectedProductConsumable.value?.coin)
                val selected = fragment.viewModel.selectedProductConsumable.value
                // With no selected product nothing is scrolled. indexOf gives -1 when the selected
                // item is not in the new list, and that -1 is passed on as is.
                if (selected != null) {
                    val selectedBefore = list.indexOf(selected)
                    LogUtil.e("#### selectedPosition ::  $selectedBefore")
                    val layoutManager = fragment.binding.recyclerview.layoutManager as LinearLayoutManager
                    // The work is posted to the RecyclerView so it runs on a later pass of the
                    // main looper, after the current call returns.
                    fragment.binding.recyclerview.post(IndexedMultiTaskRunnable(selectedBefore, layoutManager, 0, fragment))
                }
            }
            6 -> { (arg0 as ComponentActivity).addObserverForBackInvoker(arg1 as OnBackPressedDispatcher)}
            7 -> { (arg0 as DefaultSpecialEffectsController).applyContainerChangesToOperation(arg1 as SpecialEffectsController.Operation)}
            8 -> {
                val queue = arg0 as DispatchQueue
                val runnable = arg1 as Runnable
                // offer reports refusal by returning false rather than throwing. The queue is
                // drained only after the runnable is accepted.
                if (queue.d.offer(runnable)) {
                    queue.drainQueue()
                } else {
                    Errors.fail("cannot enqueue any more runnables")
                }
            }
            // Only the entry's key, the handler, is used. The entry's value is ignored.
            9 -> { (arg0 as Map.Entry<EventHandler<Any>, Any>).key.handle(arg1 as Event<Any>)}
            10 -> { FacebookSdk.d(arg0 as Context, arg1 as String)}
            11 -> { FetchedAppSettingsManager.c(arg0 as FetchedAppSettingsManager.FetchedAppSettingsCallback, arg1 as FetchedAppSettings)}
            12 -> {
                (arg0 as FirebaseMessaging).let {
                    // Any Exception from the call becomes the task's failure, so the task is
                    // completed either with a result or with that exception.
                    try {
                        (arg1 as TaskCompletionSource<Any?>).setResult(it.a())
                    } catch (e: Exception) {
                        (arg1 as TaskCompletionSource<Any?>).setException(e)
                    }
                }
            }
            13 -> { (arg0 as FragmentStrictMode.Policy).listener.onViolation(arg1 as Violation)}
            14 -> {
                val name = arg0 as String
                (arg1 as Violation).let {
                    // The violation is logged before it is thrown, so the record names the
                    // offending class whoever catches the throw.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", it)
                    throw it
                }
            }
            15 -> { GraphRequest.a(arg0 as ArrayList<GraphRequest>, arg1 as GraphRequestBatch)}
            16 -> {
                (arg0 as ImageDownload).let {
                    // As in branch 12, a failed download completes the task with the exception
                    // instead of leaving it pending.
                    try {
                        (arg1 as TaskCompletionSource<Any>).setResult(it.blockingDownload())
                    } catch (e: Exception) {
                        (arg1 as TaskCompletionSource<Any>).setException(e)
                    }
                }
            }
            // Passing false tells JobScheduler that this job does not need to be rescheduled.
            17 -> { (arg0 as JobInfoSchedulerService).jobFinished(arg1 as JobParameters, false)}
            18 -> { LoginButton.b(arg0 as LoginButton, arg1 as FetchedAppSettings)}
            19 -> { LoginButton.c(arg0 as String, arg1 as LoginButton)}
            20 -> { LoginLogger.a(arg0 as LoginLogger, arg1 as Bundle)}
            21 -> { MetadataViewObserver.a(arg0 as View, arg1 as MetadataViewObserver)}
            22 -> { ProgressOutputStream.a(arg0 as GraphRequestBatch.OnProgressCallback, arg1 as ProgressOutputStream)}
            23 -> { (arg0 as RemovalListener<Any, Any>).onRemoval(arg1 as RemovalNotification<Any, Any>)}
            24 -> { (arg0 as ResourcesCompat.FontCallback).onFontRetrieved(arg1 as Typeface)}
            25 -> { Task.b(arg0 as ScheduledFuture<*>, arg1 as com.facebook.bolts.TaskCompletionSource<*>)}
            26 -> { (arg0 as TrustedWebActivityServiceConnectionPool).b.remove(arg1 as Uri)}
            27 -> { ViewIndexer.b(arg0 as ViewIndexer, arg1 as `ViewIndexer$schedule$indexingTask$1`)}
            28 -> { ViewIndexer.a(arg0 as String, arg1 as ViewIndexer)}
            else -> { (arg0 as ViewTransition).also { viewTransition ->
                (arg1 as Array<View>?).let { views ->
                    if (viewTransition.p != -1) {
                        // -1 marks an unset tag id. arg1 may be null only when both ids are -1,
                        // otherwise the !! throws a NullPointerException.
                        for (view in views!!) {
                            // Every view gets the same kind of stamp, the current
                            // System.nanoTime() value. This is a monotonic clock reading, not wall
                            // time.
                            view.setTag(viewTransition.p, System.nanoTime())
                        }
                    }
                    if (viewTransition.q != -1) {
                        (0 until views!!.size).forEach {
                            // Setting the tag to null clears whatever the views held under that
                            // id.
                            views[it].setTag(viewTransition.q, null)
                        }
                    }
                }
            }}
        }

    }

}
