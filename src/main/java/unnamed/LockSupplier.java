/*
 * Supplier that returns a new object on each get, chosen by kind: 0 gives a cache stats counter, 1
 * a non-fair ReentrantLock, and 2 a ReentrantReadWriteLock in its default non-fair mode.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.cache.AbstractCache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockSupplier implements Supplier {
    public final int kind;

    public LockSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Supplier statsSupplier = CacheBuilder.q;
                return new AbstractCache.SimpleStatsCounter();
            case 1:
                return new ReentrantLock(false);
            case 2:
                return new ReentrantReadWriteLock();
            default:
                // Any other kind throws IllegalStateException on every call.
                throw new IllegalStateException();
        }
    }
}
