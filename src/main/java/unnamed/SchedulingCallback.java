/*
 * Single class holding three untyped objects and implementing three unrelated callbacks, each of
 * which casts the objects to its own types. The caller must build it with the types for the one
 * callback it will be given, or that callback throws ClassCastException.
 */
package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SchedulingCallback implements Continuation, SynchronizationGuard.CriticalSection, CancellationSignal.OnCancelListener {
    public final Object context;
    public final Object flag;
    public final Object target;


    public SchedulingCallback(Object object, Object object2, Object object3) {
        this.target = object;
        this.flag = object2;
        this.context = object3;
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // When a runnable is given as target, only it runs; otherwise the transition is cancelled
        // first and then the third runnable runs.
        Runnable runnable = (Runnable) this.target;
        Transition transition = (Transition) this.flag;
        Runnable runnable2 = (Runnable) this.context;
        if (runnable == null) {
            transition.cancel();
            runnable2.run();
            return;
        }
        runnable.run();
    }
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.flag;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.context;
        // trySet is used because several source tasks may share one completion source: the first
        // result or exception wins, and later ones are dropped without throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        } else if (atomicBoolean.getAndSet(true)) {
            cancellationTokenSource.cancel();
        }
        // Always returns a task that is already complete with null, whatever the source task did.
        return Tasks.forResult(null);
    }
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Runs as a SynchronizationGuard critical section, so the persist and schedule calls
        // happen within one guarded run.
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.target;
        TransportContext transportContext = (TransportContext) this.flag;
        EventInternal eventInternal = (EventInternal) this.context;
        // The event is persisted through d before schedule is called on a, with the context and 1.
        defaultScheduler.d.persist(transportContext, eventInternal);
        defaultScheduler.a.schedule(transportContext, 1);
        return null;
    }
}
