/*
 * Adapts a platform back-invoked callback to a handler chosen by a type code fixed at
 * construction; each back event casts the stored target to that handler's type and calls it.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public BackInvokedAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.type) {
            case 0:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
            case 1:
                ((Function0<?>) this.target).invoke();
                return;
            // Every type except 0 and 1 lands here, so the target must be a Runnable.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
