/*
 * Routes a finished Graph API response to a DeviceAuthDialog: type 0 hands it to
 * DeviceAuthDialog.l, and any other type hands it to DeviceAuthDialog.h, each time with the dialog
 * fixed at construction.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.DeviceAuthDialog;

public final class DeviceAuthCallback implements GraphRequest.Callback {
    public final int type;
    public final DeviceAuthDialog dialog;

    public DeviceAuthCallback(DeviceAuthDialog deviceAuthDialog, int i) {
        this.type = i;
        this.dialog = deviceAuthDialog;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        // Type is fixed at construction, so one callback always uses the same handler.
        int i = this.type;
        DeviceAuthDialog deviceAuthDialog = this.dialog;
        switch (i) {
            case 0:
                DeviceAuthDialog.l(deviceAuthDialog, graphResponse);
                return;
            default:
                DeviceAuthDialog.h(deviceAuthDialog, graphResponse);
                return;
        }
    }
}
