/*
 * Adds each double to a Guava StatsAccumulator, in the shape DoubleStream.collect needs for its
 * accumulator.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjDoubleConsumer;

public final class StatsDoubleAccumulator implements ObjDoubleConsumer {
    @Override
    public final void accept(Object accumulator, double value) {
        ((StatsAccumulator) accumulator).add(value);
    }
}
