/*
 * Wraps one captured object as a Function, with a type code fixed at construction choosing how the
 * captured target and the input combine. Cases 0 and 1 take a DynamicScheme, cases 2 and 3 build
 * Guava collection values, and any other type looks up a value for an Hct color.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;
import com.google.common.collect.Tables;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class ColorSchemeFunction implements Function {
    public final int type;
    public final Object target;

    public ColorSchemeFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.type) {
            case 0:
                // Cases 0 and 1 do not consult the scheme: every scheme maps to the captured
                // palette, or to the captured color's tone boxed as a Double.
                TonalPalette tonalPalette = (TonalPalette) this.target;
                DynamicScheme dynamicScheme = (DynamicScheme) input;
                return tonalPalette;
            case 1:
                Hct hct = (Hct) this.target;
                DynamicScheme dynamicScheme2 = (DynamicScheme) input;
                return Double.valueOf(hct.getTone());
            case 2:
                Comparator comparator = (Comparator) this.target;
                Multiset multiset = (Multiset) input;
                int ignored = ImmutableSortedMultiset.f;
                return ImmutableSortedMultiset.i(comparator, multiset.entrySet());
            case 3:
                // The captured entry gives the row key and the input entry gives column key and
                // value: target (r, x) with input (c, v) yields the cell (r, c, v).
                Map.Entry entry = (Map.Entry) this.target;
                Map.Entry entry2 = (Map.Entry) input;
                return Tables.immutableCell(entry.getKey(), entry2.getKey(), entry2.getValue());
            default:
                TemperatureCache temperatureCache = (TemperatureCache) this.target;
                Hct hct2 = (Hct) input;
                // A color missing from the map returned by c() yields null rather than an
                // exception.
                return (Double) ((HashMap) temperatureCache.c()).get(hct2);
        }
    }
}
