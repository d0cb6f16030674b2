/*
 * Stateless bolts continuation that passes the finished task to Task.e and returns whatever it
 * gives.
 */
package unnamed;

import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;

public final class TaskForwarder implements Continuation {
    @Override
    public final Object then(Task task) {
        return Task.e(task);
    }
}
