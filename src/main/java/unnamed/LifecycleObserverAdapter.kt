/*
 * Reacts to lifecycle changes in one of two roles chosen by kind: kind 0 drives a
 * LifecycleController and a Job from the owner's current state; any other kind removes a
 * MenuProvider from a MenuHostHelper on ON_DESTROY.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Job

class LifecycleObserverAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?
) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val controller = first as LifecycleController
                val originalJob = second as Job

                // DESTROYED is checked first, so the job is cancelled and the controller finished
                // rather than paused.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    originalJob.cancel()
                    controller.finish()
                } else if (source.lifecycle.currentState.compareTo(controller.b) < 0) {
                    controller.c.pause()
                } else {
                    controller.c.resume()
                }
            }

            else -> {
                val mMenuHostHelper = first as MenuHostHelper
                val provider = second as MenuProvider
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mMenuHostHelper.removeMenuProvider(provider)
                }
            }
        }
    }
}
