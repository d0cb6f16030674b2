/*
 * Listener that copies one bit of the controllable insets mask into a shared AtomicBoolean, which
 * other threads can read without locking.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean visibleFlag;

    public ImeVisibilityListener(AtomicBoolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // Only the bit of value 8 counts, so mask 9 sets true and mask 7 sets false.
        this.visibleFlag.set((typeMask & 8) != 0);
    }
}
