/*
 * Choreographer frame callback whose kind decides how the frame time is used. Kind 0 resumes a
 * suspended coroutine with it, and any other kind ignores it and runs a stored Runnable.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameDispatchCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameDispatchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void doFrame(long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                HandlerDispatcher mainDispatcher = HandlerDispatcherKt.Main;
                ((CancellableContinuation) obj).resumeUndispatched(Dispatchers.getMain(), Long.valueOf(j));
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
