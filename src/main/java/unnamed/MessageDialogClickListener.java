/*
 * Dialog button listener that writes an error-level log line and then calls the OK or the cancel
 * callback of a BaseActivity.IListenerDialog, based on the stored action number.
 */
package unnamed;

import android.content.DialogInterface;

import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.view.activity.BaseActivity;

public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseActivity.IListenerDialog listener;

    public MessageDialogClickListener(BaseActivity.IListenerDialog listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity.IListenerDialog listener = this.listener;
        // The which argument is ignored; action 0 means OK and any other value means cancel.
        switch (this.action) {
            case 0:
                LogUtil.INSTANCE.e("Make Message Dialog :: onClick OK ! ");
                // The callback runs before dismiss, so it still sees the dialog showing.
                listener.onClickOk();
                dialogInterface.dismiss();
                return;
            default:
                LogUtil.INSTANCE.e("Make Message Dialog :: onClick CANCEL ! ");
                listener.onClickCancel();
                dialogInterface.dismiss();
                return;
        }
    }
}
