/*
 * A Runnable that, when run, calls the stored CrashlyticsCore's a method with the stored
 * SettingsProvider.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsSettingsRunnable implements Runnable {
   public final int kind;
   public final CrashlyticsCore core;
   public final SettingsProvider settingsProvider;

   /**
    * Core and provider are stored as given; a null core fails with NullPointerException only when
    * the runnable runs.
    */
   public CrashlyticsSettingsRunnable(CrashlyticsCore core, SettingsProvider settingsProvider, int kind) {
      this.kind = kind;
      this.core = core;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      SettingsProvider settingsProvider = this.settingsProvider;
      CrashlyticsCore core = this.core;
      // Whatever the kind, the core receives the provider through a, using the values fixed in the
      // constructor.
      switch(kind) {
      case 0:
         core.a(settingsProvider);
         return;
      default:
         core.a(settingsProvider);
      }
   }
}
