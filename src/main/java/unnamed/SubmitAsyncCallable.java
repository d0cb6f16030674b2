/*
 * Defers submitting a Callable to a ListeningExecutorService until call time and returns the
 * executor's future; each call submits the callable again, so calling twice runs it twice.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

public final class SubmitAsyncCallable implements AsyncCallable {
    public final ListeningExecutorService executor;
    public final Callable callable;

    public SubmitAsyncCallable(Callable callable, ListeningExecutorService executor) {
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public final ListenableFuture call() {
        return this.executor.submit(this.callable);
    }
}
