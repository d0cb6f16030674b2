/*
 * Maps one input by type: type 0 wraps a Long in an OptionalLong, and any other type builds an
 * ImmutableTable from its builder.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.OptionalLong;
import java.util.function.Function;

public final class OptionalLongFunction implements Function {
    public final int type;

    public OptionalLongFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0:
                // A null Long throws NullPointerException on unboxing.
                return OptionalLong.of(((Long) value).longValue());
            default:
                return ((ImmutableTable.Builder) value).build();
        }
    }
}
