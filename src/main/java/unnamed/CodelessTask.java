/*
 * Runnable that hands its stored string to one static call chosen by kind: AnalyticsUserIDStore.b
 * for kind 0 and CodelessManager.a for any other kind.
 */
package unnamed;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.codeless.CodelessManager;

public final class CodelessTask implements Runnable {
    public final String argument;
    public final int kind;

    public CodelessTask(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsUserIDStore.b(this.argument);
                return;
            default:
                CodelessManager.a(this.argument);
                return;
        }
    }
}
