/*
 * Forwards each cache removal notification to a wrapped removal listener by handing a task to an
 * executor, so the executor decides when and on which thread the wrapped listener runs instead of
 * the cache's own call.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class ExecutorRemovalListener implements RemovalListener {
    public final Executor executor;
    public final RemovalListener listener;

    public ExecutorRemovalListener(RemovalListener removalListener, Executor executor) {
        this.executor = executor;
        this.listener = removalListener;
    }

    @Override // com.google.common.cache.RemovalListener
    public final void onRemoval(RemovalNotification removalNotification) {
        this.executor.execute(new MultiTaskRunnable(23, this.listener, removalNotification));
    }
}
