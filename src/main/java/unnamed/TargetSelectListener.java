/*
 * A click listener that flips one TargetUser's selected flag, pushes the new state to the holder
 * and the user, then reports it to the OnSelectedChangeListener.
 */
package unnamed;

import android.view.View;

import com.linecorp.linesdk.dialog.internal.TargetListAdapter;
import com.linecorp.linesdk.dialog.internal.TargetUser;

public final class TargetSelectListener implements View.OnClickListener {
   public final TargetListAdapter.TargetViewHolder holder;
   public final TargetUser user;
   public final TargetListAdapter.OnSelectedChangeListener listener;

   public TargetSelectListener(TargetListAdapter.TargetViewHolder holder, TargetUser user, TargetListAdapter.OnSelectedChangeListener listener) {
      this.holder = holder;
      this.user = user;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      int holderConstant = TargetListAdapter.TargetViewHolder.z;
      TargetUser user = this.user;
      boolean selected = user.getSelected();
      // XOR with true flips the flag, so a selected user becomes unselected and an unselected one
      // becomes selected.
      selected ^= true;
      TargetListAdapter.TargetViewHolder holder = this.holder;
      // The new state reaches holder.t, the user and holder.v before the listener is called, so
      // the listener sees the user already updated.
      holder.t.setSelected(selected);
      user.setSelected(selected);
      holder.v.setChecked(selected);
      this.listener.onSelected(user, selected);
   }
}
