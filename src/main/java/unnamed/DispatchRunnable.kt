/*
 * Packs up to three captured values and a kind code into one Runnable, so one class can be posted
 * to run any of several unrelated jobs. run casts the holders to the types each kind expects and
 * passes them on. A kind paired with holders of the wrong types fails with ClassCastException only
 * when run is called.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentTransitionImpl

import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService

import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

public class DispatchRunnable(
    first: Any?,
    second: Any?,
    private val kind: Int,
    third: Any?,
) : Runnable {
    private val holder1: Any? = first
    private val holder2: Any? = second
    private val holder3: Any? = third

    override fun run() {
        when(kind){
            0 -> {
                CustomTabLoginMethodHandler.a(holder1 as CustomTabLoginMethodHandler,holder2 as LoginClient.Request,holder3 as Bundle)
            }
            1 -> {
                FragmentTransitionImpl.b(holder2 as View,holder3 as Rect)
            }
            2 -> {
                val service = holder1 as EnhancedIntentService
                val intent = holder2 as Intent
                val task = holder3 as TaskCompletionSource<Any?>
                // The finally completes the task even when handleIntent throws, so anything
                // waiting on the task is released. The exception still leaves run.
                try {
                    service.handleIntent(intent)
                } finally {
                    task.setResult(null)
                }
            }
            3 -> {
                InAppPurchaseAutoLogger.a(holder1 as Ref.ObjectRef<*>,holder2 as InAppPurchaseUtils.BillingClientVersion,holder3 as Context)
            }
            4 -> {
                NativeAppLoginMethodHandler.a(holder1 as NativeAppLoginMethodHandler,holder2 as LoginClient.Request,holder3 as Bundle)
            }
            else -> {
                // Every kind above 4, and any negative kind, lands here.
                Task.a(holder1 as CancellationToken, holder2 as com.facebook.bolts.TaskCompletionSource<*>, holder3 as Callable<*>)
            }
        }
    }
}
