/*
 * Gathers many small one-argument mappings in one class, picked by type. They read a collection's
 * spliterator, a table cell's value or a map entry's key or value; build or copy Guava immutable
 * collections; unwrap an Optional to a nullable value; stream an Iterable; or read palettes and
 * fixed numbers from a Material DynamicScheme. The input must match the cast of the chosen case,
 * or apply throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Streams;
import com.google.common.collect.Table;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Function;

public final class CollectionValueFunction implements Function {
    /**
     * Selects the case in apply; any value above 28 or below 0 falls to the default case.
     */
    public final int type;

    public CollectionValueFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        DynamicScheme dynamicScheme;
        int i = this.type;
        double d = 100.0d;
        switch (i) {
            case 0:
                return ((Collection) obj).spliterator();
            case 1:
                return ((Table.Cell) obj).getValue();
            case 2:
                return ((ImmutableBiMap.Builder) obj).build();
            case 3:
                return ((ImmutableRangeSet.Builder) obj).build();
            case 4:
                return ((ImmutableList.Builder) obj).build();
            case 5:
                return ((ImmutableSet.Builder) obj).build();
            case 6:
                return ImmutableListMultimap.copyOf((ListMultimap) obj);
            case 7:
                return ((ImmutableRangeMap.Builder) obj).build();
            case 8:
                return ImmutableSetMultimap.copyOf((SetMultimap) obj);
            case 9:
                // copyOfSorted keeps the TreeMap's own comparator rather than switching to natural
                // ordering.
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 10:
                return ((ImmutableMap.Builder) obj).build();
            case 11:
                return ((ImmutableSortedSet.Builder) obj).build();
            case 12:
                return ((ImmutableListMultimap.Builder) obj).build();
            case 13:
                return ((ImmutableSetMultimap.Builder) obj).build();
            case 14:
                // Guava's ImmutableMap keeps the LinkedHashMap's insertion order.
                return ImmutableMap.copyOf((LinkedHashMap) obj);
            case 15:
                return ((ImmutableSortedMap.Builder) obj).build();
            case 16:
                // An empty Optional maps to null; cases 16 and 17 are identical.
                return ((Optional) obj).orElse(null);
            case 17:
                return ((Optional) obj).orElse(null);
            case 18:
                return ((Map.Entry) obj).getKey();
            case 19:
                return ((Map.Entry) obj).getValue();
            case 20:
                return Streams.stream((Iterable) obj);
            case 21:
                // Cases 21 and 26 return the same palette, as do cases 22 and 24.
                return ((DynamicScheme) obj).neutralPalette;
            case 22:
                return ((DynamicScheme) obj).secondaryPalette;
            case 23:
                dynamicScheme = (DynamicScheme) obj;
                // There are four outcomes. When MaterialDynamicColors.b is true, a dark scheme
                // gets 10 and a light one 100; when it is false, dark gets 20 and light 100, so a
                // light scheme gets 100 either way.
                return MaterialDynamicColors.b(dynamicScheme) ? Double.valueOf(dynamicScheme.isDark ? 10.0d : 100.0d) : Double.valueOf(dynamicScheme.isDark ? 20.0d : 100.0d);
            case 24:
                return ((DynamicScheme) obj).secondaryPalette;
            case 25:
                return ((DynamicScheme) obj).isDark ? Double.valueOf(80.0d) : Double.valueOf(40.0d);
            case 26:
                return ((DynamicScheme) obj).neutralPalette;
            case 27:
                DynamicScheme scheme = (DynamicScheme) obj;
                // d starts at 100 and only a dark scheme lowers it, giving 4 for dark and 100 for
                // light.
                if (scheme.isDark) {
                    d = 4.0d;
                }
                return Double.valueOf(d);
            case 28:
                return ((DynamicScheme) obj).neutralVariantPalette;
            default:
                // A dark scheme gets 60 and a light one 50.
                return ((DynamicScheme) obj).isDark ? Double.valueOf(60.0d) : Double.valueOf(50.0d);
        }
    }
}
