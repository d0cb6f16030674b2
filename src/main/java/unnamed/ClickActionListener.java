/*
 * Click handler that casts its stored target to the type the action number expects and closes a
 * dialog, finishes an activity, or switches the main screen's tab. A single class serves several
 * screens, so the pairing of target and action made at construction must match, or the cast fails
 * only when the user clicks.
 */
package unnamed;

import android.view.View;

import com.solsaza.global.google.R;
import com.solsaza.global.google.view.activity.MainActivity;
import com.solsaza.global.google.view.activity.SettingActivity;
import com.solsaza.global.google.view.activity.WebViewActivity;
import com.solsaza.global.google.view.component.AgeSignalsDialog;
import com.solsaza.global.google.view.component.CommonDialog;
import com.solsaza.global.google.view.component.PaymentPlanDialog;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int tab = 0;
        Object target = this.target;
        // Actions 2, 3, 4, 6 and 8 have no case of their own, so they go to the default branch and
        // need a WebViewActivity target.
        switch (this.action) {
            case 0:
                ((AgeSignalsDialog) target).requireActivity().finishAffinity();
                return;
            case 1:
                ((CommonDialog) target).dismiss();
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) target;
                // Throws NullPointerException for a null view before the id is read.
                view.getClass();
                int id = view.getId();
                // Ids map to tabs in order: btn_home 0, btn_genre 1, btn_weekly 2, btn_search 3,
                // btn_library 4; any other id leaves tab at -1, which is still passed to
                // setTabSelected.
                if (id != R.id.btn_home) {
                    tab = 1;
                    if (id != R.id.btn_genre) {
                        tab = 2;
                        if (id != R.id.btn_weekly) {
                            tab = 3;
                            if (id != R.id.btn_search) {
                                if (id == R.id.btn_library) {
                                    tab = 4;
                                } else {
                                    tab = -1;
                                }
                            }
                        }
                    }
                }
                mainActivity.setTabSelected(tab);
                return;
            case 7:
                ((PaymentPlanDialog) target).dismiss();
                return;
            case 9:
                ((SettingActivity) target).finish();
                return;
            // Any other action finishes a WebViewActivity.
            default:
                ((WebViewActivity) target).finish();
                return;
        }
    }
}
