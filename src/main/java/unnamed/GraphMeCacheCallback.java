/*
 * Graph API completion callback that hands the response, together with the stored cache key and
 * the caller's GraphMeRequestWithCacheCallback, to Utility.a.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.Utility;

public final class GraphMeCacheCallback implements GraphRequest.Callback {
    public final Utility.GraphMeRequestWithCacheCallback callback;
    public final String cacheKey;

    /**
     * The constructor takes the key first and the callback second.
     */
    public GraphMeCacheCallback(String str, Utility.GraphMeRequestWithCacheCallback graphMeCallback) {
        this.callback = graphMeCallback;
        this.cacheKey = str;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        Utility.a(this.callback, this.cacheKey, graphResponse);
    }
}
