/*
 * Lifecycle observer that forwards each event to a target chosen by kind: a state flow, a producer
 * channel, or a flag on a saved-state registry.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleStateForwarder implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleStateForwarder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MutableStateFlow mutableStateFlow = (MutableStateFlow) obj;
                // These getClass calls are only null checks: a null flow, owner or event throws
                // NullPointerException.
                mutableStateFlow.getClass();
                lifecycleOwner.getClass();
                event.getClass();
                // Stores the state the event moves into, e.g. ON_STOP sets CREATED and ON_RESUME
                // sets RESUMED.
                mutableStateFlow.setValue(event.getTargetState());
                return;
            case 1:
                ((ProducerScope) obj).trySend_JP2dKIU(event);
                return;
            default:
                SavedStateRegistry savedStateRegistry = (SavedStateRegistry) obj;
                int registryConstant = SavedStateRegistry.g;
                lifecycleOwner.getClass();
                event.getClass();
                // Field f turns true on ON_START and false on ON_STOP, and any other event leaves
                // it as it is.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistry.f = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistry.f = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
