/*
 * Supplies a Firebase component value on demand, chosen by type: type 0 passes the stored string
 * to ComponentDiscovery.a, type 1 returns the stored ComponentRegistrar as it is, and any other
 * type builds an IidStore for a FirebaseApp.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.IidStore;

public final class ComponentProvider implements Provider {
    public final int type;
    public final Object source;

    public ComponentProvider(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ComponentDiscovery.a((String) obj);
            case 1:
                return (ComponentRegistrar) obj;
            default:
                FirebaseApp firebaseApp = (FirebaseApp) obj;
                Object lock = FirebaseInstallations.m;
                // A new IidStore is created on every get call; nothing is cached.
                return new IidStore(firebaseApp);
        }
    }
}
