/*
 * Settles an ExecutionSequencer step. If the task is done, the result future b is set to follow c.
 * If not, and the input future d was cancelled, the task is cancelled without interrupting, but
 * only while the executor still reports NOT_RUN.
 */
package com.google.common.util.concurrent;

public final class d implements Runnable {
    public final TrustedListenableFutureTask a;
    public final SettableFuture b;
    public final ListenableFuture c;
    public final ListenableFuture d;
    public final ExecutionSequencer.TaskNonReentrantExecutor e;

    public d(TrustedListenableFutureTask task, SettableFuture result, ListenableFuture delegate, ListenableFuture inputFuture, ExecutionSequencer.TaskNonReentrantExecutor executor) {
        this.a = task;
        this.b = result;
        this.c = delegate;
        this.d = inputFuture;
        this.e = executor;
    }

    @Override
    public final void run() {
        TrustedListenableFutureTask trustedListenableFutureTask = this.a;
        if (trustedListenableFutureTask.isDone()) {
            this.b.setFuture(this.c);
            return;
        }
        if (this.d.isCancelled()) {
            int executorMarker = ExecutionSequencer.TaskNonReentrantExecutor.e;
            // compareAndSet lets only one caller move NOT_RUN to CANCELLED, so a task that has
            // started or was already claimed is left alone.
            if (this.e.compareAndSet(ExecutionSequencer.RunningState.NOT_RUN, ExecutionSequencer.RunningState.CANCELLED)) {
                trustedListenableFutureTask.cancel(false);
            }
        }
    }
}
