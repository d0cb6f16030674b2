/*
 * Runs one deferred action on a stored target, with type choosing both the action and the class
 * the target must have. The actions are: passing stream arrays to Streams.a or closing a Stream,
 * calling Task.Companion.f on a TaskCompletionSource, requesting layout inside a TextInputLayout,
 * calling static helpers on ToolTipPopup, UserDataStore and ViewObserver, invoking a Kotlin
 * Function0, or running a WorkInitializer critical section. A target of the wrong class makes run
 * throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Streams;

import java.util.stream.LongStream;
import java.util.stream.Stream;

import kotlin.jvm.functions.Function0;

public final class DeferredRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Types 0 and 2 pass the same static helper a LongStream array and a Stream array
                // respectively.
                Streams.a((LongStream[]) obj);
                return;
            case 1:
                ((Stream) obj).close();
                return;
            case 2:
                Streams.a((Stream[]) obj);
                return;
            case 3:
                Task.Companion.f((TaskCompletionSource) obj);
                return;
            case 4:
                ((TextInputLayout) obj).d.requestLayout();
                return;
            case 5:
                ToolTipPopup.a((ToolTipPopup) obj);
                return;
            case 6:
                UserDataStore.a((Bundle) obj);
                return;
            case 7:
                ((Function0) obj).invoke();
                return;
            case 8:
                ViewObserver.a((ViewObserver) obj);
                return;
            // Every type above 8 or below 0 lands here and needs a WorkInitializer target.
            default:
                WorkInitializer workInitializer = (WorkInitializer) obj;
                // The section body is a MultiCallback built with type 28 around the same
                // initializer.
                workInitializer.d.runCriticalSection(new MultiCallback(workInitializer, 28));
                return;
        }
    }
}
