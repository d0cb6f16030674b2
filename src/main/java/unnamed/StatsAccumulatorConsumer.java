/*
 * ObjLongConsumer that adds each long value to the StatsAccumulator passed as the object argument.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjLongConsumer;

public final class StatsAccumulatorConsumer implements ObjLongConsumer {
    @Override
    public final void accept(Object accumulator, long value) {
        ((StatsAccumulator) accumulator).add(value);
    }
}
