/*
 * Listens for the app's background state changes. Only when the app moves to the foreground does
 * it register a heartbeat with the controller taken from the app's h field.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class FirebaseBackgroundListener implements FirebaseApp.BackgroundStateChangeListener {

    public final FirebaseApp app;

    public FirebaseBackgroundListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        if (!background) {
            ((DefaultHeartBeatController) this.app.h.get()).registerHeartBeat();
            return;
        }
        String defaultAppName = FirebaseApp.DEFAULT_APP_NAME;
    }
}
