/*
 * Forwards touch events to a stored target chosen by type: type 0 to a DragStartHelper, which also
 * takes the view, and any other type to a GestureDetector, which takes only the event. The
 * returned boolean tells the view whether the event was consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;


public final class TouchListenerBinder implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchListenerBinder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                return ((DragStartHelper) target).onTouch(view, motionEvent);
            default:
                // A null event throws NullPointerException here rather than inside the detector.
                motionEvent.getClass();
                return ((GestureDetector) target).onTouchEvent(motionEvent);
        }
    }
}
