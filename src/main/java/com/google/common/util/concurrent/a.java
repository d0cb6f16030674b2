/*
 * Runs one of two completion steps picked by mode a. Mode 0 passes a finished input of an
 * AggregateFuture on by its index. Any other mode gives a finished input of
 * Futures.InCompletionOrderState to the next output future in a list that accepts it, moving that
 * state's cursor e forward.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.logging.Logger;

public final class a implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public a(int index, Object target, int mode, Object value) {
        this.a = mode;
        this.c = target;
        this.d = value;
        this.b = index;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                // Records one finished input of the aggregate future
                AggregateFuture aggregateFuture = (AggregateFuture) this.c;
                Future listenableFuture = (ListenableFuture) this.d;
                int i = this.b;
                Logger logger = AggregateFuture.j;
                try {
                    if (listenableFuture.isCancelled()) {
                        aggregateFuture.g = null;
                        aggregateFuture.cancel(false);
                    } else {
                        aggregateFuture.A(i, listenableFuture);
                    }
                    return;
                } finally {
                    // B(null) sits in finally, so it runs whether the input was cancelled, passed
                    // to A, or A threw.
                    aggregateFuture.B(null);
                }
            }
            default: {
                // Hands the completed input to the next output that accepts it
                Futures.InCompletionOrderState inCompletionOrderState = (Futures.InCompletionOrderState) this.c;
                ImmutableList list = (ImmutableList) this.d;
                int i = this.b;
                ListenableFuture future = inCompletionOrderState.d[i];
                Objects.requireNonNull(future);
                // Clearing the slot means a second run for the same index finds null and fails at
                // requireNonNull.
                inCompletionOrderState.d[i] = null;
                for (int i2 = inCompletionOrderState.e; i2 < list.size(); ++i2) {
                    // setFuture returns false for an output that is already done, so those outputs
                    // are skipped. On success, e moves one past the output that accepted: e=2,
                    // output 2 refuses, output 3 accepts, so e becomes 4.
                    if (!((AbstractFuture) list.get(i2)).setFuture(future)) continue;
                    inCompletionOrderState.a();
                    i2++;
                    inCompletionOrderState.e = i2;
                    return;
                }
                inCompletionOrderState.e = list.size();
                return;
            }
        }
    }
}
