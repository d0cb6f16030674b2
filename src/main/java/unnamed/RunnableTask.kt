/*
 * Runs one of many small deferred jobs through a single Runnable class: kind chooses the job, and
 * target carries its only input, cast to the type that job expects. Most kinds pass target to a
 * static helper on a library class. The others act on target directly, for example closing a
 * reader or stream, cancelling a Future, driving a carousel transition or dispatching lifecycle
 * events. A target whose type does not match its kind fails with ClassCastException when the task
 * runs, not when it is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View

import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner

import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.bolts.CancellationTokenSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.collect.Streams
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.UncheckedIOException
import java.util.ArrayList
import java.util.concurrent.Future
import java.util.stream.DoubleStream
import java.util.stream.IntStream
import java.util.stream.LongStream

import kotlin.jvm.internal.Ref

class RunnableTask(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run(): Unit {
        when (kind) {
            0 -> {
                AppEventQueue.b(target as FlushReason)
            }
            1 -> {
                AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            }
            2 -> {
                val thread = Thread.currentThread()
                thread.getName()
                throw NullPointerException()
            }
            3 -> {
                CancellationTokenSource.a(target as CancellationTokenSource)
            }
            4 -> {
                // Sets the transition duration from D before moving. It then goes to state v when
                // C is below p and to state w otherwise, both with duration D.
                val carousel = target as Carousel
                carousel.q.setTransitionDuration(carousel.D)
                val i: Int = carousel.C
                if (i < carousel.p) {
                    carousel.q.transitionToState(carousel.v, carousel.D)
                } else {
                    carousel.q.transitionToState(carousel.w, carousel.D)
                }
            }
            5 ->{
                (target as CarouselLayoutManager).F()
            }
            6 -> {
                val reader = target as BufferedReader
                try {
                    // Close failures are rethrown wrapped in UncheckedIOException, which keeps the
                    // IOException as its cause.
                    reader.close()
                } catch (e: IOException) {
                    throw UncheckedIOException(e)
                }
            }
            7 -> {
                CodelessMatcher.a(target as CodelessMatcher)
            }
            8 -> {
                ComponentDialog.a(target as ComponentDialog)
            }
            9 -> {
                CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$5hlDM94MjJzc7w2nd16ozsS7vqI`(
                    target as CredentialProviderCreatePublicKeyCredentialController
                )
            }
            10 -> {
                target.let {
                    @Suppress("NAME_SHADOWING") val target = target as Ref.ObjectRef<(() -> Unit)?>
                    // The reference may hold no function, and then nothing runs. The element is
                    // read when the task runs, so a value set after scheduling is the one used.
                    target.element?.invoke()
                }
            }
            11 -> {
                target.let {
                    @Suppress("NAME_SHADOWING") val target = target as ArrayList<View?>

                    // Makes every view in the list invisible. 4 is the value of View.INVISIBLE, so
                    // the views keep their layout space.
                    FragmentTransition.setViewVisibility(target, 4 /* View.INVISIBLE */)
                }
            }
            12 -> {
                DeviceAuthDialog.k(target as DeviceAuthDialog)
            }
            13 -> {
                FacebookWebFallbackDialog.d(target as FacebookWebFallbackDialog)
            }
            14 -> {
                FetchedAppGateKeepersManager.b(target as FetchedAppGateKeepersManager.Callback)
            }
            15 -> {
                FetchedAppSettingsManager.b(target as FetchedAppSettingsManager.FetchedAppSettingsCallback)
            }
            16 -> {
                FileLruCache.a(target as Array<File?>)
            }
            17 -> {
                FileLruCache.b(target as FileLruCache)
            }
            18 -> {
                target.let {
                    @Suppress("NAME_SHADOWING") val target = target as FirebaseInstallations
                    target.a(false)
                }
            }
            19 -> {
                target.let {
                    @Suppress("NAME_SHADOWING") val target = target as FirebaseMessaging
                    // The check happens when the task runs, so turning auto-init off before then
                    // means h is skipped.
                    if (target.isAutoInitEnabled()) {
                        target.h()
                    }
                }
            }
            20 -> {
                ((target as FragmentManager).o).forEach { wr -> (wr as FragmentManager.OnBackStackChangedListener).onBackStackChangeCancelled() }
            }
            21 -> {
                (target as FullyDrawnReporter)
                // Under the lock held in c, e is cleared first. b is invoked and the report made
                // only when d is zero and f is false, so a nonzero d or a set f blocks both.
                synchronized(target.c) {
                    target.e = false
                    if (target.d == 0 && !target.f) {
                        target.b.invoke()
                        target.fullyDrawnReported()
                    }
                }
            }
            22 -> {
                (target as Future<*>).cancel(false)
            }
            23 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            24 -> {
                (target as ProcessLifecycleOwner)
                // Pause is checked before stop, so an owner that needs both gets them in lifecycle
                // order.
                target.dispatchPauseIfNeeded()
                target.dispatchStopIfNeeded()
            }
            25 -> {
                Streams.a(target as Array<IntStream?>)
            }
            26 -> {
                (target as IntStream).close()
            }
            27 -> {
                (target as DoubleStream).close()
            }
            28 -> {
                (target as LongStream).close()
            }
            else -> {
                // Kind 29 and every value outside 0 to 28 land here and treat target as an array
                // of DoubleStream.
                Streams.a(target as Array<DoubleStream?>)
            }
        }
    }
}
