/*
 * Runnable that holds a cancellation token, a completion source, a continuation and a task, so an
 * executor can later pass them, in that order, to one of two Task.Companion methods.
 */
package unnamed;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

/**
 * Task.Companion의 continuation 실행 함수 호출을 Runnable로 감싼다.
 */
public final class ContinuationRunnable implements Runnable {
    public final int action;
    public final CancellationToken token;
    public final TaskCompletionSource source;
    public final Continuation continuation;
    public final Task task;

    public ContinuationRunnable(CancellationToken token, TaskCompletionSource source,
            Continuation continuation, Task task, int i) {
        // The action number is the constructor's last argument but picks which companion method
        // runs.
        this.action = i;
        this.token = token;
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void run() {
        // Action 0 calls Task.Companion.d and any other value calls Task.Companion.g; both get the
        // same four values in the same order.
        switch (this.action) {
            case 0:
                Continuation continuation = this.continuation;
                Task task = this.task;
                Task.Companion.d(this.token, this.source, continuation, task);
                return;
            default:
                Continuation continuation2 = this.continuation;
                Task task2 = this.task;
                Task.Companion.g(this.token, this.source, continuation2, task2);
                return;
        }
    }
}
