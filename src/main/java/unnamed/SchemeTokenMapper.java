/*
 * Function that takes a scheme, Guava entry, accumulator, boxed number or spliterator and, based
 * on a fixed kind number, returns a tone, a palette, a Stats snapshot, an Optional or a
 * spliterator. Inputs are untyped, so each kind needs the matching input type or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.Multiset;
import com.google.common.math.StatsAccumulator;

import java.util.Collections;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.Spliterator;
import java.util.function.Function;

/**
 * kind 값에 따라 DynamicScheme의 톤/팔레트 조회, Optional 생성, Spliterator 변환 등
 * 서로 다른 함수를 수행한다.
 */
public final class SchemeTokenMapper implements Function {
    public final int kind;

    public SchemeTokenMapper(int source) {
        this.kind = source;
    }

    @Override
    public Object apply(Object suffix) {
        // Tone results are autoboxed Doubles and palette results are TonalPalette objects, so
        // callers must cast by kind.
        switch (this.kind) {
            case 0:
                // For example, kind 0 gives 10.0 for a dark scheme and 90.0 for a light one; kinds
                // 6, 10, 14 and 15 follow the same pattern with their own pairs.
                return ((DynamicScheme) suffix).isDark ? 10.0 : 90.0;
            case 1:
                return ((DynamicScheme) suffix).primaryPalette;
            case 2:
                return ((DynamicScheme) suffix).secondaryPalette;
            case 3:
                // Kinds 3, 17 and 19 choose their tone from what MaterialDynamicColors.b returns
                // for the scheme, not from isDark.
                return MaterialDynamicColors.b((DynamicScheme)suffix) ? 70.0 : 80.0;
            case 4:
                return ((DynamicScheme) suffix).neutralPalette;
            case 5:
                return ((DynamicScheme) suffix).neutralVariantPalette;
            case 6:
                return ((DynamicScheme)suffix).isDark ? 30.0 : 90.0;
            case 7:
                return ((DynamicScheme) suffix).neutralVariantPalette;
            case 8:
                // Reads the tone of the neutral-variant palette's key color, so the result follows
                // the scheme's colors and is not a constant.
                return Double.valueOf(((DynamicScheme) suffix).neutralVariantPalette.getKeyColor().getTone());
            case 9:
                return ((DynamicScheme) suffix).neutralPalette;
            case 10:
                return ((DynamicScheme) suffix).isDark ? 10.0 : 90.0;
            case 11:
                return ((DynamicScheme) suffix).neutralPalette;
            case 12:
                // Kind 12 ignores its input and always returns 0.0.
                return 0.0;
            case 13:
                return ((DynamicScheme) suffix).neutralPalette;
            case 14:
                return ((DynamicScheme) suffix).isDark ? 90.0 : 10.0;
            case 15:
                return ((DynamicScheme)suffix).isDark ? 22.0 : 90.0;
            case 16:
                return ((DynamicScheme)suffix).primaryPalette;
            case 17:
                return MaterialDynamicColors.b((DynamicScheme)suffix) ? 40.0 : 90.0;
            case 18:
                return ((DynamicScheme) suffix).primaryPalette;
            case 19:
                return MaterialDynamicColors.b((DynamicScheme)suffix) ? 30.0 : 80.0;
            case 20:
                return ((DynamicScheme) suffix).tertiaryPalette;
            case 21:
                DynamicScheme scheme = (DynamicScheme) suffix;
                // The first true test decides the tone: if b holds, it is 60.0 dark or 49.0 light;
                // else if a does not hold, 30.0 dark or 90.0 light; else the source tone is looked
                // up in the tertiary palette, passed to c, looked up again, and run through
                // DislikeAnalyzer.fixIfDisliked, and that color's tone is returned.
                return Double.valueOf( (Double)(MaterialDynamicColors.b(scheme) ? ((scheme.isDark) ? 60.0 : 49.0) : !MaterialDynamicColors.a(scheme) ? Double.valueOf(scheme.isDark ? 30.0 : 90.0) : DislikeAnalyzer.fixIfDisliked(scheme.tertiaryPalette.getHct(MaterialDynamicColors.c(scheme.tertiaryPalette.getHct(scheme.sourceColorHct.getTone()), scheme))).getTone()));
            case 22:
                Multiset.Entry entry = (Multiset.Entry) suffix;
                // An entry with element x and count 3 gives a spliterator over x, x, x; a count of
                // 0 gives an empty one.
                return Collections.nCopies(entry.getCount(), entry.getElement()).spliterator();
            case 23:
                return ((StatsAccumulator) suffix).snapshot();
            case 24:
                // A null input throws NullPointerException when it is unboxed.
                return OptionalInt.of(((Integer) suffix).intValue());
            case 25:
                // Kinds 25, 27, 28 and the default return the input unchanged, cast only to check
                // its type.
                return (Spliterator.OfInt) suffix;
            case 26:
                return OptionalDouble.of(((Double)suffix).doubleValue());
            case 27:
                return (Spliterator.OfDouble) suffix;
            case 28:
                return (Spliterator.OfLong) suffix;
            default:
                return (Spliterator) suffix;
        }
    }
}
