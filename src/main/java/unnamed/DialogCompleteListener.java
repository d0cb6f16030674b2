/*
 * Forwards a WebDialog's completion, with its result Bundle and any FacebookException, to one of
 * two static methods of FacebookDialogFragment for the stored fragment.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;
import com.facebook.internal.WebDialog;

public final class DialogCompleteListener implements WebDialog.OnCompleteListener {
   public final int kind;
   public final FacebookDialogFragment fragment;

   public DialogCompleteListener(FacebookDialogFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onComplete(Bundle values, FacebookException error) {
      int kind = this.kind;
      FacebookDialogFragment fragment = this.fragment;
      // Kind 0 goes to h and every other kind to g; the fragment is passed first, then values and
      // error as received.
      switch(kind) {
      case 0:
         FacebookDialogFragment.h(fragment, values, error);
         break;
      default:
         FacebookDialogFragment.g(fragment, values, error);
      }

   }
}
