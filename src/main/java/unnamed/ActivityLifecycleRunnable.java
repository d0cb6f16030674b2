/*
 * A Runnable that carries a time and a name and, when run, passes them to one of two static
 * methods of ActivityLifecycleTracker chosen by kind.
 */
package unnamed;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

public final class ActivityLifecycleRunnable implements Runnable {
   public final int kind;
   public final long time;
   public final String name;

   public ActivityLifecycleRunnable(String name, int kind, long time) {
      this.kind = kind;
      this.time = time;
      this.name = name;
   }

   @Override
   public final void run() {
      // Kind 0 goes to f; every other kind goes to d, with the time before the name.
      switch(this.kind) {
      case 0:
         ActivityLifecycleTracker.f(this.time, this.name);
         return;
      default:
         ActivityLifecycleTracker.d(this.time, this.name);
      }
   }
}
