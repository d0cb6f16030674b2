/*
 * Runnable that carries a target and up to three arguments and, on run, performs one task chosen
 * by type. Type 0 schedules a transport event: it looks up the backend for the event's context,
 * decorates the event, runs a SchedulingCallback inside the scheduler's critical section and
 * reports the outcome to a schedule callback. Types 1 and 2 forward to the billing-client
 * wrappers' static helpers, and any other type forwards to ViewOnClickListener.a.
 */
package unnamed;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.List;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class TaskDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Arguments arrive as type, target, arg1, arg2, arg3, and each case casts them to the types it
     * expects.
     */
    public TaskDispatchRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.type = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.arg3;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) obj4;
                TransportContext transportContext = (TransportContext) obj3;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) obj2;
                EventInternal eventInternal = (EventInternal) obj;
                Logger logger = DefaultScheduler.f;
                try {
                    TransportBackend transportBackend = (TransportBackend) defaultScheduler.c.get(transportContext.getBackendName());
                    // With a backend name of x, the message reads "Transport backend 'x' is not
                    // registered". It is logged and passed to the callback as an
                    // IllegalArgumentException, and the event is not scheduled.
                    if (transportBackend == null) {
                        StringBuilder sb = new StringBuilder("Transport backend '");
                        sb.append(transportContext.getBackendName());
                        sb.append("' is not registered");
                        String sb2 = sb.toString();
                        logger.warning(sb2);
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(sb2));
                        return;
                    }
                    // The event is replaced by the backend's decorated result before scheduling,
                    // so the critical section receives the decorated event.
                    eventInternal = transportBackend.decorate(eventInternal);
                    defaultScheduler.e.runCriticalSection(new SchedulingCallback(defaultScheduler, transportContext, eventInternal));
                    // Passing null tells the callback that scheduling succeeded.
                    transportScheduleCallback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    StringBuilder sb3 = new StringBuilder("Error scheduling event ");
                    sb3.append(e.getMessage());
                    logger.warning(sb3.toString());
                    transportScheduleCallback.onSchedule(e);
                    return;
                }
            case 1:
                // Types 1 and 2 differ only in the wrapper class: target is the wrapper, arg1 a
                // Runnable, arg2 the product type and arg3 a List.
                InAppPurchaseBillingClientWrapperV2V4.c((InAppPurchaseBillingClientWrapperV2V4) obj4, (Runnable) obj3, (InAppPurchaseUtils.IAPProductType) obj2, (List) obj);
                return;
            case 2:
                InAppPurchaseBillingClientWrapperV5V7.b((InAppPurchaseBillingClientWrapperV5V7) obj4, (Runnable) obj3, (InAppPurchaseUtils.IAPProductType) obj2, (List) obj);
                return;
            default:
                ViewOnClickListener.a((JSONObject) obj4, (String) obj3, (com.facebook.appevents.suggestedevents.ViewOnClickListener) obj2, (String) obj);
                return;
        }
    }
}
