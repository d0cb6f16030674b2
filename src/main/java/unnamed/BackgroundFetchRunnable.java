/*
 * Runnable that hands a context, an applicationId string and an accessToken string to one of three
 * static `a` methods when it runs, picked by the stored action number. All four fields are final
 * and set at construction, so the task can be built on one thread and run later by an executor on
 * another.
 */
package unnamed;

import android.content.Context;

import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;

public final class BackgroundFetchRunnable implements Runnable {
    public final int action;
    public final Context context;
    public final String applicationId;
    public final String accessToken;

    @Override
    public final void run() {
        String applicationId = this.applicationId;
        Context context = this.context;
        String accessToken = this.accessToken;
        // Action 0 calls FetchedAppGateKeepersManager, 1 calls FetchedAppSettingsManager, and
        // every other value, negatives included, falls to OnDeviceProcessingManager.
        switch (this.action) {
            case 0:
                FetchedAppGateKeepersManager.a(context, applicationId, accessToken);
                return;
            case 1:
                FetchedAppSettingsManager.a(context, applicationId, accessToken);
                return;
            default:
                OnDeviceProcessingManager.a(context, applicationId, accessToken);
                return;
        }
    }

    /**
     * The three-argument form always fixes action 0, so it can only reach the
     * FetchedAppGateKeepersManager call.
     */
    public BackgroundFetchRunnable(Context context, String str, String str2) {
        this.action = 0;
        this.applicationId = str;
        this.context = context;
        this.accessToken = str2;
    }

    /**
     * Any action other than 0 or 1 passed here gives the OnDeviceProcessingManager call.
     */
    public BackgroundFetchRunnable(Context context, int i, String str, String str2) {
        this.action = i;
        this.context = context;
        this.applicationId = str;
        this.accessToken = str2;
    }
}
