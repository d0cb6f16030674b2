/*
 * A Runnable that carries a time and a text either to ActivityLifecycleTracker.b together with a
 * Context, or to a CrashlyticsCore, where it queues further work through diskWrite.
 */
package unnamed;

import android.content.Context;

import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DelayedTaskRunnable implements Runnable {
   public final int kind;
   public final String text;
   public final long time;
   public final Object target;

   /**
    * Choosing this constructor fixes kind 0 and keeps the Context as target.
    */
   public DelayedTaskRunnable(long time, String text, Context context) {
      this.kind = 0;
      this.time = time;
      this.text = text;
      this.target = context;
   }

   /**
    * Choosing this constructor fixes kind 1 and keeps the core as target.
    */
   public DelayedTaskRunnable(CrashlyticsCore core, long time, String text) {
      this.kind = 1;
      this.target = core;
      this.time = time;
      this.text = text;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      String text = this.text;
      long time = this.time;
      Object target = this.target;
      switch(kind) {
      case 0:
         ActivityLifecycleTracker.b(time, text, (Context)target);
         break;
      default:
         CrashlyticsCore core = (CrashlyticsCore)target;
         // No work on the core is done here; run only submits a new task built from the core, time
         // and text through diskWrite, so that task runs later.
         core.o.diskWrite.submit(new com.google.firebase.crashlytics.internal.common.b(core, time, text));
      }

   }
}
