/*
 * Reacts to a view's bounds changing in one of two ways, chosen by type: type 0 posts a
 * RunnableTask for a CarouselLayoutManager, and any other type sends the view's position in window
 * to a coroutine producer channel. A layout pass that leaves all four edges where they were does
 * nothing.
 */
package unnamed;

import android.view.View;

import androidx.activity.PipHintTrackerKt;

import com.google.android.material.carousel.CarouselLayoutManager;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public CarouselLayoutListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posting defers the work until after the current layout pass instead of
                    // running it inside this callback.
                    view.post(new RunnableTask(carouselLayoutManager, 5));
                    return;
                }
                return;
            default:
                SendChannel sendChannel = (ProducerScope) obj;
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    view.getClass();
                    // trySend does not suspend, so the layout callback never blocks; its result is
                    // ignored, so a value the channel cannot take is lost.
                    sendChannel.trySend_JP2dKIU(PipHintTrackerKt._access$trackPipAnimationHintView$positionInWindow(view));
                    return;
                }
                return;
        }
    }
}
