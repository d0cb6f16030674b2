/*
 * Returns a Guava builder, mutable collection, statistics accumulator or empty optional on each
 * get call, choosing the kind from a type code fixed at construction. The builder, collection and
 * accumulator cases create a new object on every call, so results of separate calls never share
 * state.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;
import com.google.common.math.StatsAccumulator;

import java.util.LinkedHashMap;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
    public final int type;

    public BuilderSupplier(int type) {
        this.type = type;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Codes 0 to 13 map to the listed kinds; any other value, negative ones included, yields
        // an ImmutableTable builder.
        switch (this.type) {
            case 0:
                return ImmutableRangeMap.builder();
            case 1:
                return ImmutableList.builder();
            case 2:
                return ImmutableSet.builder();
            case 3:
                return ImmutableRangeSet.builder();
            case 4:
                // Codes 4 and 8 give insertion-ordered mutable collections rather than builders,
                // so callers fill them directly and build nothing afterwards.
                return LinkedHashMultiset.create();
            case 5:
                return new ImmutableMap.Builder();
            case 6:
                return ImmutableListMultimap.builder();
            case 7:
                return ImmutableSetMultimap.builder();
            case 8:
                return new LinkedHashMap();
            case 9:
                return new ImmutableBiMap.Builder();
            case 10:
                return new StatsAccumulator();
            case 11:
                // Codes 11 to 13 return the library's empty optional for each primitive kind.
                return OptionalLong.empty();
            case 12:
                return OptionalDouble.empty();
            case 13:
                return OptionalInt.empty();
            default:
                return new ImmutableTable.Builder();
        }
    }
}
