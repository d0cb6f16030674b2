package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.solsaza.global.google.view.activity.ViewerActivity;

public final class TouchListenerBinder implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchListenerBinder(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewerActivity.Companion companion;
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Type 0 lets the DragStartHelper decide whether the touch is consumed.
                return ((DragStartHelper) obj).onTouch(view, motionEvent);
            default:
                companion = ViewerActivity.Companion;
                // Null check on the event before the GestureDetector handles it; its result
                // decides whether the touch is consumed.
                motionEvent.getClass();
                return ((GestureDetector) obj).onTouchEvent(motionEvent);
        }
    }
}
