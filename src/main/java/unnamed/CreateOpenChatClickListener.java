/*
 * Dialog button listener for CreateOpenChatActivity. Kind 0 starts the launch intent that the
 * package manager returns for a fixed package name, and every other kind finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity;

public final class CreateOpenChatClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CreateOpenChatActivity activity;

    public CreateOpenChatClickListener(CreateOpenChatActivity createOpenChatActivity, int i) {
        this.kind = i;
        this.activity = createOpenChatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                CreateOpenChatActivity.Companion companion = CreateOpenChatActivity.Companion;
                // The launch intent is looked up at click time, so it reflects what is installed
                // at that moment.
                this.activity.startActivity(this.activity.getPackageManager().getLaunchIntentForPackage("jp.naver.line.android"));
                return;
            case 1:
                CreateOpenChatActivity.Companion companion2 = CreateOpenChatActivity.Companion;
                // Finishing closes the activity without starting anything else.
                this.activity.finish();
                return;
            default:
                CreateOpenChatActivity.Companion companion3 = CreateOpenChatActivity.Companion;
                this.activity.finish();
                return;
        }
    }
}
