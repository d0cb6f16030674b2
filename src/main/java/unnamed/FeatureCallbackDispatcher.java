/*
 * Answers a FeatureManager check by passing its enabled flag to one static handler, chosen by
 * type: type 11 goes to ActivityLifecycleTracker.c, and types 20 to 28 and every other value go to
 * helpers on AppEventsManager$start$1. The class also holds two static helpers unrelated to that
 * switch: a cast to OnBackInvokedDispatcher and a formatted exception throw.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;

public final class FeatureCallbackDispatcher implements FeatureManager.Callback {
    public final int type;

    public FeatureCallbackDispatcher(int i) {
        this.type = i;
    }

    /**
     * Plain cast: an argument of any other class throws ClassCastException, and null passes
     * through unchanged.
     */
    public static OnBackInvokedDispatcher toOnBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    /**
     * Never returns normally: it throws IllegalArgumentException with the formatted text, or
     * IllegalFormatException from String.format when the format and args do not match.
     */
    public static void throwFormatted(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    @Override
    public void onCompleted(boolean enabled) {
        int i = this.type;
        switch (i) {
            case 11:
                ActivityLifecycleTracker.c(enabled);
                return;
            case 20:
                AppEventsManager$start$1.j(enabled);
                return;
            case 21:
                AppEventsManager$start$1.k(enabled);
                return;
            case 22:
                AppEventsManager$start$1.i(enabled);
                return;
            case 23:
                AppEventsManager$start$1.o(enabled);
                return;
            case 24:
                AppEventsManager$start$1.c(enabled);
                return;
            case 25:
                AppEventsManager$start$1.e(enabled);
                return;
            case 26:
                AppEventsManager$start$1.a(enabled);
                return;
            case 27:
                AppEventsManager$start$1.h(enabled);
                return;
            case 28:
                AppEventsManager$start$1.d(enabled);
                return;
            // Any type other than 11 and 20 to 28, including 0, reaches
            // AppEventsManager$start$1.b.
            default:
                AppEventsManager$start$1.b(enabled);
                return;
        }
    }
}
