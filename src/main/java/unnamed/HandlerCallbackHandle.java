/*
 * Disposable handle whose dispose calls removeCallbacks, with the stored Runnable, on the b field
 * of the captured HandlerContext.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackHandle implements DisposableHandle {
    public final HandlerContext context;
    public final Runnable callback;

    public HandlerCallbackHandle(HandlerContext handlerContext, Runnable runnable) {
        this.context = handlerContext;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        this.context.b.removeCallbacks(this.callback);
    }
}
