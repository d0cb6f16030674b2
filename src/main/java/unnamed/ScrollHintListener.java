/*
 * Scroll listener that, on every scroll change, computes a Rect for the view through
 * PipHintTrackerKt's positionInWindow accessor and offers it to a producer channel.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.PipHintTrackerKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class ScrollHintListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope producer;
    public final View view;

    public ScrollHintListener(ProducerScope producerScope, View view) {
        this.producer = producerScope;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        Rect position = PipHintTrackerKt._access$trackPipAnimationHintView$positionInWindow(this.view);
        // trySend never suspends. When the channel cannot take the Rect, the result is ignored and
        // that position is lost.
        this.producer.trySend_JP2dKIU(position);
    }
}
