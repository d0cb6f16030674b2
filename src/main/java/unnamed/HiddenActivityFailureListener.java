/*
 * Passes the exception from a failed Play services task to one of four static handlers on
 * HiddenActivity, chosen by type: 0, 1, 2, or any other value. The activity is fixed at
 * construction, so each failure reaches its handler with the same instance.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class HiddenActivityFailureListener implements OnFailureListener {
    public final int type;
    public final HiddenActivity activity;

    public HiddenActivityFailureListener(HiddenActivity hiddenActivity, int i) {
        this.type = i;
        this.activity = hiddenActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.type;
        HiddenActivity hiddenActivity = this.activity;
        switch (i) {
            case 0:
                HiddenActivity.$r8$lambda$piSmIePRzcbBAl0LmfpYTsqgRKc(hiddenActivity, exc);
                return;
            case 1:
                HiddenActivity.$r8$lambda$qMAU_l0G9_KRn_fItO3T9FPPDo4(hiddenActivity, exc);
                return;
            case 2:
                HiddenActivity.$r8$lambda$VEpGZ_lRc13jsiB_O5ww6UDWZp4(hiddenActivity, exc);
                return;
            // Any type above 2 or below 0 uses this last handler.
            default:
                HiddenActivity.$r8$lambda$6h_9SR8cK3MImADhkyfzalXd_1Y(hiddenActivity, exc);
                return;
        }
    }
}
