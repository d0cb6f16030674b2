/*
 * Graph API callback that acts only for kind 1: once a request completes, it logs the current user
 * out through LoginManager, and every other kind ignores the response.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.login.LoginManager;

public final class GraphCallback implements GraphRequest.Callback {
    public final int kind;

    public GraphCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (this.kind) {
            case 1:
                // A null response fails here with NullPointerException before the logout happens.
                graphResponse.getClass();
                LoginManager.getInstance().logOut();
                return;
        }
    }
}
