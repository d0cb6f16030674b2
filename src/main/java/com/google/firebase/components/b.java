/*
 * Runnable with two modes chosen by a. Mode 0 stores a provider into an OptionalProvider once and
 * hands it to the DeferredHandler taken from that provider's field a. Any other mode adds a
 * provider to a LazySet: it is kept in a while b is null, and otherwise resolved with get and
 * stored in b.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import unnamed.CallbackDispatcher;

public final class b implements Runnable {
    public final int a;
    public final Provider c;
    public final Provider b;

    public b(Provider target, Provider provider, int mode) {
        this.a = mode;
        this.c = target;
        this.b = provider;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                OptionalProvider optionalProvider = (OptionalProvider) this.c;
                Provider provider = this.b;
                // b is replaced inside the lock, so once one run has stored its provider, a later
                // run finds b no longer equal to d and throws.
                if (optionalProvider.b == OptionalProvider.d) {
                    Deferred.DeferredHandler deferredHandler = null;
                    synchronized (optionalProvider) {
                        deferredHandler = optionalProvider.a;
                        optionalProvider.a = null;
                        optionalProvider.b = provider;
                    }
                    // handle runs after the lock is released, so the handler executes without
                    // holding the OptionalProvider monitor.
                    deferredHandler.handle(provider);
                } else {
                    CallbackDispatcher.throwIllegalState("provide() can be called only once.");
                }
                return;
            }
            default: {
                LazySet lazySet = (LazySet) this.c;
                Provider provider = this.b;
                synchronized (lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        // get is called inside the synchronized block, so the provider is resolved
                        // while the set's monitor is held.
                        lazySet.b.add(provider.get());
                    }
                    return;
                }
            }
        }
    }
}
