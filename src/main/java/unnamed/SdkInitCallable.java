/*
 * A Callable whose behaviour depends on the constructor used: the no-argument form sets type 1 and
 * returns FacebookSdk.i(), while the form taking a Callable sets type 0.
 */
package unnamed;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class SdkInitCallable implements Callable {
    public final int type;

    public SdkInitCallable() {
        this.type = 1;
    }

    public SdkInitCallable(Callable callable) {
        this.type = 0;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                Thread.currentThread().getName();
                throw null;
            default:
                return FacebookSdk.i();
        }
    }
}
