/*
 * Runs one of three tasks as a Callable, chosen by type. Type 0 returns the stored object
 * unchanged, and type 1 returns FacebookSdk.e for an initialize callback. Any other type resets
 * the stored Firebase installation entry of a FirebaseInstallations instance and returns null.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.Callable;

public final class InstallationCallable implements Callable {
    public final int type;
    public final Object target;

    public InstallationCallable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                return obj;
            case 1:
                return FacebookSdk.e((FacebookSdk.InitializeCallback) obj);
            default:
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations) obj;
                Object lock = FirebaseInstallations.m;
                // j is cleared while holding the instance's own monitor, before the entry is read.
                synchronized (firebaseInstallations) {
                    firebaseInstallations.j = null;
                }
                PersistedInstallationEntry entry = firebaseInstallations.c();
                // Only a registered entry triggers the server delete, which uses the app's API key
                // and project ID together with the entry's installation ID and refresh token; if
                // that call throws, the entry is not rewritten.
                if (entry.isRegistered()) {
                    firebaseInstallations.b.deleteFirebaseInstallation(firebaseInstallations.a.getOptions().getApiKey(), entry.getFirebaseInstallationId(), firebaseInstallations.a.getOptions().getProjectId(), entry.getRefreshToken());
                }
                // The entry is passed back to d with its generated ID removed.
                firebaseInstallations.d(entry.withNoGeneratedFid());
                return null;
        }
    }
}
