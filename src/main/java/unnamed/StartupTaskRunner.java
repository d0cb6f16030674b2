/*
 * Runnable that performs one fixed static call chosen by the id given at construction. Ids 0 to 16
 * each have their own case, and any other id, including negative ones, calls UserDataStore.c. None
 * of the calls takes arguments, so the id is the runner's only state.
 */
package unnamed;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.NativeProtocol;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class StartupTaskRunner implements Runnable {
    public final int id;

    public StartupTaskRunner(int i) {
        this.id = i;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        // Each id selects exactly one call. For example, id 12 calls ModelManager.c, id 13 calls
        // ModelManager.b and id 14 calls ModelManager.a, so these three tasks differ only in their
        // id.
        switch (this.id) {
            case 0:
                ANRDetector.a();
                return;
            case 1:
                ActivityLifecycleTracker.e();
                return;
            case 2:
                ActivityLifecycleTracker.a();
                return;
            case 3:
                // only reads the receiver's static field
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 4:
                AnalyticsUserIDStore.a();
                return;
            case 5:
                // Ids 5 and 6 both use AppEventQueue but call different methods, f and c.
                AppEventQueue.f();
                return;
            case 6:
                AppEventQueue.c();
                return;
            case 7:
                AppEventsLoggerImpl.Companion.a();
                return;
            case 8:
                // nothing to run for this task
                return;
            case 9:
                // Ids 9 and 10 likewise use the same class and differ only in which method they
                // call.
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 10:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 11:
                MetadataIndexer.a();
                return;
            case 12:
                ModelManager.c();
                return;
            case 13:
                ModelManager.b();
                return;
            case 14:
                ModelManager.a();
                return;
            case 15:
                NativeProtocol.a();
                return;
            case 16:
                SuggestedEventsManager.a();
                return;
            // The default branch catches every id outside 0 to 16, so such an id runs
            // UserDataStore.c instead of failing.
            default:
                UserDataStore.c();
                return;
        }
    }
}
