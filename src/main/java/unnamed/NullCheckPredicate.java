/*
 * For kinds 0 to 6, the answer depends only on kind: true for 0 and 6, false for 1 to 5. Any other
 * kind tests whether the value is null, so with kind 7 a null input gives true.
 */
package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class NullCheckPredicate implements Predicate {
    public final int kind;

    public NullCheckPredicate(int i) {
        this.kind = i;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return true;
            default:
                return Objects.isNull(obj);
        }
    }
}
