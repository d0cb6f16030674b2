/*
 * Runnable that passes its two strings, in constructor order, to one static call chosen by kind:
 * UserDataStore.b for kind 0 and ViewOnClickListener.Companion.a for any other value.
 */
package unnamed;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

public final class DataStoreRunnable implements Runnable {
    public final int kind;
    public final String second;
    public final String third;

    public DataStoreRunnable(int i, String str, String str2) {
        this.kind = i;
        this.second = str;
        this.third = str2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.third;
        String str2 = this.second;
        switch (i) {
            case 0:
                UserDataStore.b(str2, str);
                return;
            default:
                ViewOnClickListener.Companion.a(str2, str);
                return;
        }
    }
}
