/*
 * Maps a DynamicScheme to one piece of Material dynamic-color data picked by a type code fixed at
 * construction: a color role from the captured MaterialDynamicColors, a ToneDeltaPair tying two
 * roles together, or a tone value. Only cases 5 and 7 read the scheme; all other cases return the
 * same object kind whatever scheme is passed. Codes run 0 to 28, and any other value falls to the
 * default.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.ToneDeltaPair;
import com.google.android.material.color.utilities.TonePolarity;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int type;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int type) {
        this.type = type;
        this.colors = materialDynamicColors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        double d = 10.0d;
        // The cast runs before the switch, so every type, even one that ignores the scheme, throws
        // ClassCastException for an input that is not a DynamicScheme.
        DynamicScheme scheme = (DynamicScheme) input;
        switch (this.type) {
            case 0:
                return this.colors.secondary();
            case 1:
                // Following ToneDeltaPair's constructor order of role A, role B, delta, polarity
                // and stay-together, this pairs secondaryContainer with secondary at a delta of
                // 15, NEARER polarity and the flag false.
                return new ToneDeltaPair(this.colors.secondaryContainer(), this.colors.secondary(), 15.0d, TonePolarity.NEARER, false);
            case 2:
                return this.colors.secondaryFixedDim();
            case 3:
                return this.colors.secondaryFixed();
            case 4:
                return this.colors.inverseSurface();
            case 5:
                // Three-way choice: when b(scheme) holds, the tone is 0 for dark and 100 for
                // light; otherwise, when a(scheme) fails, it is 90 for dark and 10 for light;
                // otherwise it is the foreground tone reaching a 4.5 contrast ratio against the
                // tertiary container's tone in this scheme. A light scheme where neither test
                // holds thus gets 10.0.
                return MaterialDynamicColors.b(scheme) ? Double.valueOf(scheme.isDark ? 0.0d : 100.0d) : !MaterialDynamicColors.a(scheme) ? Double.valueOf(scheme.isDark ? 90.0d : d) : Double.valueOf(DynamicColor.foregroundTone(this.colors.tertiaryContainer().tone.apply(scheme).doubleValue(), 4.5d));
            case 6:
                return this.colors.tertiaryContainer();
            case 7:
                // Same rule as case 5 without the b test, measured against the secondary
                // container's tone instead.
                return !MaterialDynamicColors.a(scheme) ? Double.valueOf(scheme.isDark ? 90.0d : d) : Double.valueOf(DynamicColor.foregroundTone(this.colors.secondaryContainer().tone.apply(scheme).doubleValue(), 4.5d));
            case 8:
                return this.colors.secondaryContainer();
            case 9:
                return this.colors.primaryFixedDim();
            case 10:
                return this.colors.primaryFixed();
            case 11:
                return new ToneDeltaPair(this.colors.errorContainer(), this.colors.error(), 15.0d, TonePolarity.NEARER, false);
            case 12:
                return this.colors.errorContainer();
            case 13:
                return new ToneDeltaPair(this.colors.errorContainer(), this.colors.error(), 15.0d, TonePolarity.NEARER, false);
            case 14:
                // Fixed-role pairs use delta 10, LIGHTER polarity and the flag true, unlike the
                // container pairs, which use 15, NEARER and false.
                return new ToneDeltaPair(this.colors.tertiaryFixed(), this.colors.tertiaryFixedDim(), 10.0d, TonePolarity.LIGHTER, true);
            case 15:
                return new ToneDeltaPair(this.colors.primaryContainer(), this.colors.primary(), 15.0d, TonePolarity.NEARER, false);
            case 16:
                return this.colors.secondaryFixedDim();
            case 17:
                return this.colors.secondaryFixed();
            case 18:
                return new ToneDeltaPair(this.colors.tertiaryContainer(), this.colors.tertiary(), 15.0d, TonePolarity.NEARER, false);
            case 19:
                return this.colors.tertiaryFixedDim();
            case 20:
                return this.colors.tertiaryFixed();
            case 21:
                return new ToneDeltaPair(this.colors.secondaryContainer(), this.colors.secondary(), 15.0d, TonePolarity.NEARER, false);
            case 22:
                return this.colors.tertiaryFixedDim();
            case 23:
                return this.colors.tertiaryFixed();
            case 24:
                return new ToneDeltaPair(this.colors.primaryContainer(), this.colors.primary(), 15.0d, TonePolarity.NEARER, false);
            case 25:
                return this.colors.background();
            case 26:
                return this.colors.primary();
            case 27:
                return this.colors.inverseSurface();
            case 28:
                return new ToneDeltaPair(this.colors.secondaryFixed(), this.colors.secondaryFixedDim(), 10.0d, TonePolarity.LIGHTER, true);
            default:
                return this.colors.primaryFixedDim();
        }
    }
}
