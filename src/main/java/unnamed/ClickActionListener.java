package unnamed;

import android.app.Activity;
import android.view.View;

import com.solsaza.global.google.R;
import com.solsaza.global.google.view.activity.MainActivity;
import com.solsaza.global.google.view.activity.SettingActivity;
import com.solsaza.global.google.view.activity.WebViewActivity;
import com.solsaza.global.google.view.component.AgeSignalsDialog;
import com.solsaza.global.google.view.component.CommonDialog;
import com.solsaza.global.google.view.component.PaymentPlanDialog;

/**
 * One click listener serves many screens. The action picks the handler, and target must have the
 * type that case casts to, or onClick throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickActionListener(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        Object obj = this.target;
        switch (this.action) {
            case 0:
                ((AgeSignalsDialog) obj).requireActivity().finishAffinity();
                return;
            case 1:
                ((CommonDialog) obj).dismiss();
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                // A null view throws NullPointerException here, before its id is read.
                view.getClass();
                int id = view.getId();
                // Maps button ids to tab indexes: home 0, genre 1, weekly 2, search 3, library 4.
                // Any other id gives -1.
                if (id != R.id.btn_home) {
                    i = 1;
                    if (id != R.id.btn_genre) {
                        i = 2;
                        if (id != R.id.btn_weekly) {
                            i = 3;
                            if (id != R.id.btn_search) {
                                if (id == R.id.btn_library) {
                                    i = 4;
                                } else {
                                    i = -1;
                                }
                            }
                        }
                    }
                }
                mainActivity.setTabSelected(i);
                return;
            case 7:
                ((PaymentPlanDialog) obj).dismiss();
                return;
            case 9:
                Activity settingActivity = (SettingActivity) obj;
                settingActivity.finish();
                return;
            // Every action of 12 or above finishes a WebViewActivity.
            default:
                Activity webViewActivity = (WebViewActivity) obj;
                webViewActivity.finish();
                return;
        }
    }
}
