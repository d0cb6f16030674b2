/*
 * Task continuation that ignores the finished task and produces its next task from a stored
 * Callable, either by wrapping the callable's value or by returning a Task the callable already
 * built.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation {
    public final int action;
    public final Callable callable;

    public CallableContinuation(Callable callable, int i) {
        this.action = i;
        this.callable = callable;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        switch (this.action) {
            case 0:
                // Action 0 wraps a plain value in an already-completed Task; every other action
                // expects call() to return a Task, and any other result throws ClassCastException.
                return Tasks.forResult(this.callable.call());
            case 1:
                return (Task) this.callable.call();
            case 2:
                return (Task) this.callable.call();
            default:
                return (Task) this.callable.call();
        }
    }
}
