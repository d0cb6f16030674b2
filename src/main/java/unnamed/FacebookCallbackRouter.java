/*
 * Relays a finished Facebook graph request to one of three static handlers, holding four captured
 * arguments that are cast per handler and passed ahead of the response. The type code fixed at
 * construction picks the handler, and the order of the four fields must match that handler's
 * parameter order.
 */
package unnamed;

import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushStatistics;
import com.facebook.appevents.SessionEventsState;
import com.facebook.login.DeviceAuthDialog;

import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FacebookCallbackRouter implements GraphRequest.Callback {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FacebookCallbackRouter(int type, Object first, Object second, Object third, Object fourth) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        int type = this.type;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Type 0 expects a flag and three hash sets, type 1 an app-id pair, a request, session
        // state and flush statistics, and any other type a dialog, a string and two dates.
        switch (type) {
            case 0:
                AccessTokenManager.d((AtomicBoolean) first, (HashSet) second, (HashSet) third, (HashSet) fourth, graphResponse);
                return;
            case 1:
                AppEventQueue.e((AccessTokenAppIdPair) first, (GraphRequest) second, (SessionEventsState) third, (FlushStatistics) fourth, graphResponse);
                return;
            default:
                DeviceAuthDialog.m((DeviceAuthDialog) first, (String) second, (Date) third, (Date) fourth, graphResponse);
                return;
        }
    }
}
