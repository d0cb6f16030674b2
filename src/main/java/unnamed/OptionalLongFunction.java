package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.OptionalLong;
import java.util.function.Function;

/**
 * Type 0 wraps a Long in an OptionalLong, and unboxing a null throws. Any other type builds an
 * ImmutableTable.
 */
public final class OptionalLongFunction implements Function {
    public final int type;

    public OptionalLongFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return OptionalLong.of(((Long) obj).longValue());
            default:
                return ((ImmutableTable.Builder) obj).build();
        }
    }
}
