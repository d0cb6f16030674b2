/*
 * Stores a target, an attempt count and a context. Each interface method casts these back to the
 * types that one constructor accepts: execute reschedules the Uploader's work for the
 * TransportContext, and onActivityResult passes the three fields and the result pair to
 * DialogPresenter.a. An instance built by the other constructor throws on those casts.
 */
package unnamed

import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import kotlin.jvm.internal.Ref

// Serves either as the upload rescheduling section or as the activity result callback,
// depending on which constructor created it.
public class UploadScheduleTask : SynchronizationGuard.CriticalSection<Any?>, ActivityResultCallback<Any?> {
    public val target: Any?
    public val attempt: Int
    public val context: Any?

    public constructor(target: CallbackManager?, attempt: Int, context: Ref.ObjectRef<*>?) {
        this.target = target
        this.attempt = attempt
        this.context = context
    }

    public constructor(target: Uploader?, context: TransportContext?, attempt: Int) {
        this.target = target
        this.context = context
        this.attempt = attempt
    }

    /**
     * The next run is scheduled with attempt plus one, so a task built with attempt 2 schedules
     * attempt 3; returning null fills the critical section's result.
     */
    override fun execute(): Any? {
        (target as Uploader).workScheduler.schedule(context as TransportContext?, attempt + 1)
        return null
    }

    override fun onActivityResult(result: Any?) {
        DialogPresenter.a(target as CallbackManager?, attempt, context as Ref.ObjectRef<*>?, result as Pair<*, *>?)
    }
}
