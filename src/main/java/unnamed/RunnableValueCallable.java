/*
 * Adapts a Runnable to a Callable that runs it and then returns a result fixed at construction;
 * both type branches are identical, and when run throws, no result is returned.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableValueCallable implements Callable {
    public final int type;
    public final Runnable runnable;
    public final Object result;

    public RunnableValueCallable(Runnable runnable, Object result, int type) {
        this.type = type;
        this.runnable = runnable;
        this.result = result;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                this.runnable.run();
                return this.result;
            default:
                this.runnable.run();
                return this.result;
        }
    }
}
