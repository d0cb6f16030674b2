/*
 * Provides a constant for Firebase injection: type 0 yields the shared immutable empty set, and
 * any other type yields null.
 */
package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptySetProvider implements Provider {
    public final int type;

    public EmptySetProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return Collections.EMPTY_SET;
            default:
                return null;
        }
    }
}
