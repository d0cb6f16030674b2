/*
 * Executor that routes each task by kind: 0 posts it to the main thread through ArchTaskExecutor,
 * 1 submits it for disk I/O, and every other value runs it synchronously on the calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ArchTaskExecutorAdapter implements Executor {
    public final int kind;

    public ArchTaskExecutorAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
