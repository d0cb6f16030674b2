/*
 * Runnable that calls B on the stored AggregateFuture with the stored collection, so that call can
 * be handed to an executor.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableCollection;

import java.util.logging.Logger;

public final class b implements Runnable {
    public final AggregateFuture a;
    public final ImmutableCollection b;

    public b(AggregateFuture owner, ImmutableCollection collection) {
        this.a = owner;
        this.b = collection;
    }

    @Override
    public final void run() {
        Logger logger = AggregateFuture.j;
        this.a.B(this.b);
    }
}
