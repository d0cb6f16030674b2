/*
 * Finishes the CreateOpenChatActivity whenever the dialog this listener is attached to is
 * dismissed, however the dismissal happens, so the activity closes together with its dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity;

public final class CreateOpenChatDismissListener implements DialogInterface.OnDismissListener {
    public final CreateOpenChatActivity activity;

    public CreateOpenChatDismissListener(CreateOpenChatActivity createOpenChatActivity) {
        this.activity = createOpenChatActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CreateOpenChatActivity.Companion companion = CreateOpenChatActivity.Companion;
        this.activity.finish();
    }
}
