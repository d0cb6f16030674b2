/*
 * Adapts a single Facebook GraphRequest callback to one of five static handlers, chosen by a type
 * code fixed at construction. When the request completes, the captured target is cast to the type
 * that handler takes and passed along with the response, so a target of the wrong type fails only
 * at completion.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class FacebookCallbackDispatcher implements GraphRequest.Callback {
    public final int type;
    public final Object target;

    public FacebookCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        int type = this.type;
        Object target = this.target;
        // Codes 0 to 3 name their handlers; any other value goes to the JSON-object callback
        // route.
        switch (type) {
            case 0:
                ErrorReportHandler.a((ArrayList) target, graphResponse);
                return;
            case 1:
                ExceptionAnalyzer.a((InstrumentData) target, graphResponse);
                return;
            case 2:
                GraphRequest.a((GraphRequest.Callback) target, graphResponse);
                return;
            case 3:
                GraphRequest.Companion.c((GraphRequest.GraphJSONArrayCallback) target, graphResponse);
                return;
            default:
                GraphRequest.Companion.b((GraphRequest.GraphJSONObjectCallback) target, graphResponse);
                return;
        }
    }
}
