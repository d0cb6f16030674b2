/*
 * LiveData observer that updates one label of an OpenChatInfoFragment according to kind. Kind 0
 * handles a new chat name, kind 1 a new description, and any other kind a newly chosen
 * OpenChatCategory. Each change is written directly into a TextView found in the fragment's
 * current view.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.linecorp.linesdk.R;
import com.linecorp.linesdk.openchat.OpenChatCategory;
import com.linecorp.linesdk.openchat.ui.OpenChatInfoFragment;

public final class OpenChatInfoObserver implements Observer {
    public final int kind;
    public final OpenChatInfoFragment fragment;

    public OpenChatInfoObserver(OpenChatInfoFragment openChatInfoFragment, int i) {
        this.kind = i;
        this.fragment = openChatInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        OpenChatInfoFragment openChatInfoFragment = this.fragment;
        switch (i) {
            case 0:
                String str = (String) obj;
                OpenChatInfoFragment.Companion companion = OpenChatInfoFragment.Companion;
                ((TextView) openChatInfoFragment.getView().findViewById(R.id.nameMaxTextView)).setText(openChatInfoFragment.f(R.integer.max_chatroom_name_length, str));
                return;
            case 1:
                String str2 = (String) obj;
                OpenChatInfoFragment.Companion companion2 = OpenChatInfoFragment.Companion;
                ((TextView) openChatInfoFragment.getView().findViewById(R.id.descriptionMaxTextView)).setText(openChatInfoFragment.f(R.integer.max_chatroom_description_length, str2));
                return;
            default:
                OpenChatCategory openChatCategory = (OpenChatCategory) obj;
                OpenChatInfoFragment.Companion companion3 = OpenChatInfoFragment.Companion;
                // A null category leaves the label as it was; otherwise the label shows the string
                // resource that the category supplies.
                if (openChatCategory != null) {
                    int resourceId = openChatCategory.getResourceId();
                    ((TextView) openChatInfoFragment.getView().findViewById(R.id.categoryLabelTextView)).setText(openChatInfoFragment.getResources().getString(resourceId));
                    return;
                }
                return;
        }
    }
}
