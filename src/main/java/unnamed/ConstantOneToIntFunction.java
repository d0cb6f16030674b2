/*
 * Maps every element to 1 whatever its type code, so each element counts once wherever a
 * per-element count is asked for.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class ConstantOneToIntFunction implements ToIntFunction {
    public final int type;

    public ConstantOneToIntFunction(int type) {
        this.type = type;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object element) {
        // Each branch reads a static field and discards it; the value read never changes the
        // result.
        switch (this.type) {
            case 0: {
                int ignored = ImmutableMultiset.d;
                return 1;
            }
            default: {
                int ignored = ImmutableSortedMultiset.f;
                return 1;
            }
        }
    }
}
