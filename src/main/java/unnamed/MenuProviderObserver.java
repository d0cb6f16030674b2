/*
 * Lifecycle observer that adds a MenuProvider to a MenuHostHelper and later takes it off,
 * following a lifecycle owner's events against a target state.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuProviderObserver implements LifecycleEventObserver {
    public final MenuProvider provider;
    public final Lifecycle.State state;
    public final MenuHostHelper menuHost;

    public MenuProviderObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.menuHost = menuHostHelper;
        this.state = state;
        this.provider = menuProvider;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.State state = this.state;
        MenuHostHelper menuHost = this.menuHost;
        // The provider is added on the event that reaches the target state; for STARTED that is
        // ON_START. On ON_STOP, the event leaving STARTED, it is taken off through b and a is run.
        // ON_DESTROY removes it through removeMenuProvider. Every other event changes nothing.
        if (Lifecycle.Event.upTo(state) != event) {
            MenuProvider menuProvider = this.provider;
            if (event != Lifecycle.Event.ON_DESTROY) {
                if (Lifecycle.Event.downFrom(state) == event) {
                    menuHost.b.remove(menuProvider);
                    menuHost.a.run();
                    return;
                }
                return;
            }
            menuHost.removeMenuProvider(menuProvider);
            return;
        }
        menuHost.addMenuProvider(this.provider);
    }
}
