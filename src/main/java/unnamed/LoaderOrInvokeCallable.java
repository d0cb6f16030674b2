/*
 * Callable that, by kind, either reloads a cache entry and waits for it or invokes a method
 * reflectively. In both cases any throwable escapes unchanged through sneakyThrow, even though
 * call declares no exceptions.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.SimpleTimeLimiter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class LoaderOrInvokeCallable implements Callable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * The constructor order is first, second, kind, third, so kind sits third among the arguments.
     */
    public LoaderOrInvokeCallable(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:
                    // first is the CacheLoader, second the key and third the old value, and get
                    // blocks until the reload future completes.
                    return ((CacheLoader) this.first).reload(this.second, this.third).get();
                default:
                    Method method = (Method) this.first;
                    Object receiver = this.second;
                    Object[] arguments = (Object[]) this.third;
                    try {
                        return method.invoke(receiver, arguments);
                    } catch (InvocationTargetException e) {
                        // A failure inside the invoked method arrives wrapped in
                        // InvocationTargetException, which is handed to SimpleTimeLimiter.b with
                        // false.
                        SimpleTimeLimiter.b(e, false);
                        throw null;
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
