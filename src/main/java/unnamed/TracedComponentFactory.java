/*
 * Wraps a Firebase component's factory so that each creation runs inside a named FirebaseTrace
 * section: the name is pushed, the component's own factory builds the instance, and the trace is
 * popped.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

public final class TracedComponentFactory implements ComponentFactory {
    public final String traceName;
    public final Component component;

    public TracedComponentFactory(String str, Component component) {
        this.traceName = str;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String str = this.traceName;
        Component component = this.component;
        try {
            FirebaseTrace.pushTrace(str);
            return component.getFactory().create(componentContainer);
        } finally {
            FirebaseTrace.popTrace();
        }
    }
}
