/*
 * A Runnable that delivers a stored int either to a font callback as the failure reason or to a
 * SideSheetBehavior, chosen by kind.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredCallbackRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final int value;

   /**
    * The argument order is value, kind, target, and the target's type must match the kind or the
    * cast in run fails.
    */
   public DeferredCallbackRunnable(int value, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      int value = this.value;
      Object target = this.target;
      // For the side sheet the view is read from the behavior's q at run time; if that gives null
      // the int is dropped, otherwise c receives the view, the int and false.
      switch(kind) {
      case 0:
         ((ResourcesCompat.FontCallback)target).onFontRetrievalFailed(value);
         break;
      default:
         SideSheetBehavior behavior = (SideSheetBehavior)target;
         View view = (View)behavior.q.get();
         if (view != null) {
            behavior.c(view, value, false);
         }
      }

   }
}
