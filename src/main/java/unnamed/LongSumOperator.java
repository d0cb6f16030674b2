/*
 * Adds two longs via Long.sum, which wraps on overflow exactly like plain addition.
 */
package unnamed;

import java.util.function.LongBinaryOperator;

public final class LongSumOperator implements LongBinaryOperator {
    @Override // java.util.function.LongBinaryOperator
    public final long applyAsLong(long left, long right) {
        return Long.sum(left, right);
    }
}
