/*
 * Adapts a Runnable to a Callable that runs it and returns null; both type branches do the same,
 * and any exception from run reaches the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final int type;
    public final Runnable runnable;

    public RunnableCallable(Runnable runnable, int type) {
        this.type = type;
        this.runnable = runnable;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                this.runnable.run();
                return null;
            default:
                this.runnable.run();
                return null;
        }
    }
}
