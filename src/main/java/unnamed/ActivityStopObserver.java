/*
 * Lifecycle observer for a ComponentActivity whose behavior depends on kind. Kind 0 cancels
 * pending input events on the window's decor view once the activity stops. Any other kind hands
 * the activity, the owner and the event to ComponentActivity.b.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityStopObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityStopObserver(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                int activityConstant = ComponentActivity.a_2;
                // Every event other than ON_STOP returns without any effect.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = this.activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns the existing decor view, or null, without creating
                        // one, so an activity that never built its view hierarchy is left
                        // untouched.
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ComponentActivity.b(this.activity, lifecycleOwner, event);
                return;
        }
    }
}
