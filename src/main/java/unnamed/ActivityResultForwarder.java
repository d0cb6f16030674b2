/*
 * Adapts six owner types to CallbackManagerImpl's activity result callback: each instance keeps a
 * kind, the owning dialog or LoginManager, and that owner's result callback, and on a result
 * passes all four values to the owner class's static handler. The handler's boolean is returned
 * unchanged to the callback manager. Because owner and callback are stored as Object, the kind
 * given to the constructor must match their real types.
 */
package unnamed;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextChooseDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextCreateDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.ContextSwitchDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.TournamentJoinDialog;
import com.facebook.gamingservices.TournamentJoinDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.TournamentShareDialog;
import com.facebook.gamingservices.TournamentShareDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

public final class ActivityResultForwarder implements CallbackManagerImpl.Callback {
   /**
    * Selects the target: 0 ContextChooseDialog, 1 ContextCreateDialog, 2 ContextSwitchDialog, 3
    * LoginManager, 4 TournamentJoinDialog, and any other value TournamentShareDialog.
    */
   public final int kind;
   public final Object owner;
   public final Object callback;

   public ActivityResultForwarder(int kind, Object owner, Object callback) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final boolean onActivityResult(int resultCode, Intent data) {
      int kind = this.kind;
      Object callback = this.callback;
      Object owner = this.owner;
      // The casts happen only here, so a kind that does not match the stored owner or callback
      // fails with ClassCastException on the first result, not at construction.
      switch(kind) {
      case 0:
         return ContextChooseDialog.b((ContextChooseDialog)owner, (ContextChooseDialog$registerCallbackImpl$resultProcessor$1)callback, resultCode, data);
      case 1:
         return ContextCreateDialog.b((ContextCreateDialog)owner, (ContextCreateDialog$registerCallbackImpl$resultProcessor$1)callback, resultCode, data);
      case 2:
         return ContextSwitchDialog.b((ContextSwitchDialog)owner, (ContextSwitchDialog$registerCallbackImpl$resultProcessor$1)callback, resultCode, data);
      case 3:
         return LoginManager.a((LoginManager)owner, (FacebookCallback)callback, resultCode, data);
      case 4:
         return TournamentJoinDialog.a((TournamentJoinDialog)owner, (TournamentJoinDialog$registerCallbackImpl$resultProcessor$1)callback, resultCode, data);
      default:
         return TournamentShareDialog.a((TournamentShareDialog)owner, (TournamentShareDialog$registerCallbackImpl$resultProcessor$1)callback, resultCode, data);
      }
   }
}
