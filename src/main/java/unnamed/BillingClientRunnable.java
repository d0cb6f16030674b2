/*
 * A Runnable that hands a billing client version and a Context to one of two static methods of
 * InAppPurchaseAutoLogger, chosen by kind when run.
 */
package unnamed;

import android.content.Context;

import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;

public final class BillingClientRunnable implements Runnable {
   public final int kind;
   public final InAppPurchaseUtils.BillingClientVersion billingClientVersion;
   public final Context context;

   /**
    * Kind comes last among the arguments and is stored without a check, so any value other than 0
    * selects b.
    */
   public BillingClientRunnable(InAppPurchaseUtils.BillingClientVersion billingClientVersion, Context context, int kind) {
      this.kind = kind;
      this.billingClientVersion = billingClientVersion;
      this.context = context;
   }

   @Override
   public final void run() {
      // Kind 0 calls c and every other kind calls b, each with the version before the context.
      switch(this.kind) {
      case 0:
         InAppPurchaseAutoLogger.c(this.billingClientVersion, this.context);
         return;
      default:
         InAppPurchaseAutoLogger.b(this.billingClientVersion, this.context);
      }
   }
}
