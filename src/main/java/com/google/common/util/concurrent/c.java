/*
 * Runnable with three modes chosen by a_2. Mode 0 passes an AutoCloseable to
 * CodeUtil.closeResource and logs any exception as a warning. Mode 1 waits for the adapter's
 * wrapped future d and then calls execute on its b. Every other mode calls a Callable and passes
 * any exception to Throwables.throwIfUnchecked and then CallbackAdapter.throwRuntimeWrapped.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Throwables;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.CallbackAdapter;
import unnamed.CodeUtil;

public final class c implements Runnable {
    public final int a_2;
    public final Object b;

    public c(Object payload, int mode) {
        this.a_2 = mode;
        this.b = payload;
    }

    @Override
    public final void run() {
        int i = this.a_2;
        Object object = this.b;
        switch (i) {
            case 0: {
                AutoCloseable resourceCloser = (AutoCloseable) object;
                Logger logger = ClosingFuture.d;
                try {
                    CodeUtil.closeResource(resourceCloser);
                    return;
                } catch (Exception e) {
                    Platform.a(e);
                    // A close failure is logged rather than rethrown.
                    ClosingFuture.d.log(Level.WARNING, "thrown by close()", e);
                    return;
                }
            }
            case 1: {
                JdkFutureAdapters.ListenableFutureAdapter listenableFutureAdapter = (JdkFutureAdapters.ListenableFutureAdapter) object;
                ExecutorService executor = JdkFutureAdapters.ListenableFutureAdapter.e;
                try {
                    // getUninterruptibly keeps waiting through interrupts until d completes; its
                    // value is discarded.
                    Uninterruptibles.getUninterruptibly(listenableFutureAdapter.d);
                } catch (ExecutionException | RuntimeException | Error throwable) {
                    // Any outcome of the wrapped future only means it is done
                }
                listenableFutureAdapter.b.execute();
                return;
            }
        }
        // Reached for any mode other than 0 and 1, since both of those cases return.
        Callable callable = (Callable) object;
        try {
            callable.call();
            return;
        } catch (Exception e) {
            Platform.a(e);
            // throwIfUnchecked rethrows a RuntimeException as it is, so only a checked exception
            // reaches throwRuntimeWrapped.
            Throwables.throwIfUnchecked(e);
            CallbackAdapter.throwRuntimeWrapped(e);
            return;
        }
    }
}
