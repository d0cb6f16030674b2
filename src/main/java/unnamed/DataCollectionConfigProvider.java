/*
 * Firebase Provider that builds a DataCollectionConfigStorage for one app. It combines the stored
 * context, the app's persistence key and the Publisher looked up by class in the app's d field.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class DataCollectionConfigProvider implements Provider {

    public final FirebaseApp app;

    public final Context context;

    public DataCollectionConfigProvider(FirebaseApp firebaseApp, Context context) {
        this.app = firebaseApp;
        this.context = context;
    }

    @Override
    public final Object get() {
        String defaultAppName = FirebaseApp.DEFAULT_APP_NAME;
        FirebaseApp firebaseApp = this.app;
        String persistenceKey = firebaseApp.getPersistenceKey();
        Publisher publisher = firebaseApp.d.get(Publisher.class);
        // A new storage object is created on every get call, because the provider keeps no cached
        // instance.
        return new DataCollectionConfigStorage(this.context, persistenceKey, publisher);
    }
}
