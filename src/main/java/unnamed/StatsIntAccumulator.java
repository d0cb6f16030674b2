/*
 * Adds each int to a Guava StatsAccumulator, in the shape IntStream.collect needs for its
 * accumulator.
 */
package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjIntConsumer;

public final class StatsIntAccumulator implements ObjIntConsumer {
    @Override
    public final void accept(Object accumulator, int value) {
        ((StatsAccumulator) accumulator).add(value);
    }
}
