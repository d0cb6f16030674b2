package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean visibleFlag;

    public ImeVisibilityListener(AtomicBoolean atomicBoolean) {
        this.visibleFlag = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // True whenever bit value 8 is set in the types mask: 9 gives true, 7 gives false.
        this.visibleFlag.set((i & 8) != 0);
    }
}
