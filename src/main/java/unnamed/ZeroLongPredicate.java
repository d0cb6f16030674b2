/*
 * Tests whether a boxed Long equals zero; a null input or a non-Long input throws.
 */
package unnamed;

import java.util.function.Predicate;

public final class ZeroLongPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        return ((Long) value).longValue() == 0;
    }
}
