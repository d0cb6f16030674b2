/*
 * Maps a DynamicScheme to one of its tonal palettes or to a tone number, with kind selecting
 * which; palette kinds return a scheme field and tone kinds return a boxed Double. Most tone kinds
 * choose between fixed values by scheme.isDark and by MaterialDynamicColors.b, and kind 23 steps
 * through tones looking for a chroma match. Callers must know per kind which of the two comes
 * back.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicSchemePaletteFunction implements Function {
   public final int kind;

   public DynamicSchemePaletteFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      // These are defaults some branches keep: tone stays 25 when nothing overwrites it, as in
      // kind 7 when b is true.
      double tone = 25.0;
      double tone10 = 10.0;
      double tone40 = 40.0;
      double tone30 = 30.0;
      DynamicScheme scheme = (DynamicScheme)input;
      switch(this.kind) {
      case 0:
         return scheme.tertiaryPalette;
      case 1:
         if (!MaterialDynamicColors.b(scheme)) {
            tone = 90.0;
         } else {
            tone = 40.0;
         }

         return tone;
      case 2:
         return scheme.neutralVariantPalette;
      case 3:
         return scheme.primaryPalette;
      case 4:
         // Kind 4 has four outcomes: with b true, 0 for light and 100 for dark; with b false, 40
         // for light and 80 for dark.
         boolean schemeFlag = MaterialDynamicColors.b(scheme);
         boolean isDark = scheme.isDark;
         if (schemeFlag) {
            if (!isDark) {
               tone = 0.0;
            } else {
               tone = 100.0;
            }

            return Double.valueOf(tone);
         }

         if (isDark) {
            tone40 = 80.0;
         }

         return Double.valueOf(tone40);
      case 5:
         return scheme.neutralPalette;
      case 6:
         return scheme.secondaryPalette;
      case 7:
         if (!MaterialDynamicColors.b(scheme)) {
            tone = 30.0;
         }

         return tone;
      case 8:
         return scheme.tertiaryPalette;
      case 9:
         if (!scheme.isDark) {
            tone = tone30;
         } else {
            tone = 80.0;
         }

         return tone;
      case 10:
         // Kind 10: with b true, dark gives 90 and light keeps 25; with b false, light gives 40
         // and dark 80.
         schemeFlag = MaterialDynamicColors.b(scheme);
         isDark = scheme.isDark;
         if (schemeFlag) {
            if (isDark) {
               tone = 90.0;
            }

            return Double.valueOf(tone);
         }

         if (!isDark) {
            tone = tone40;
         } else {
            tone = 80.0;
         }

         return Double.valueOf(tone);
      case 11:
         return scheme.primaryPalette;
      case 12:
         if (scheme.isDark) {
            tone = tone30;
         } else {
            tone = 90.0;
         }

         return tone;
      case 13:
         return scheme.primaryPalette;
      case 14:
         // Key color tones come from the palette's key color and so do not depend on isDark.
         return scheme.primaryPalette.getKeyColor().getTone();
      case 15:
         if (scheme.isDark) {
            tone = 6.0;
         } else {
            tone = 98.0;
         }

         return tone;
      case 16:
         return scheme.tertiaryPalette;
      case 17:
         if (!MaterialDynamicColors.b(scheme)) {
            tone = 30.0;
         } else {
            tone = 90.0;
         }

         return tone;
      case 18:
         return scheme.secondaryPalette;
      case 19:
         return scheme.secondaryPalette.getKeyColor().getTone();
      case 20:
         return scheme.neutralPalette;
      case 21:
         if (!scheme.isDark) {
            tone = 96.0;
         } else {
            tone = 10.0;
         }

         return tone;
      case 22:
         return scheme.secondaryPalette;
      case 23:
         // Kind 23 starts at 90 for light and 30 for dark; a monochrome variant instead returns 85
         // or 30, and when MaterialDynamicColors.a is false the start tone is returned as is.
         isDark = scheme.isDark;
         double startTone;
         if (isDark) {
            startTone = 30.0;
         } else {
            startTone = 90.0;
         }

         Double toneValue;
         if (scheme.variant == Variant.MONOCHROME) {
            if (!isDark) {
               toneValue = 85.0;
            } else {
               toneValue = tone30;
            }
         } else if (!MaterialDynamicColors.a(scheme)) {
            toneValue = startTone;
         } else {
            double hue = scheme.secondaryPalette.getHue();
            double chroma = scheme.secondaryPalette.getChroma();
            boolean darkScheme = scheme.isDark;
            // The search runs only when the start tone gives less chroma than the secondary
            // palette's; each step moves the tone down by one for light schemes and up for dark
            // ones.
            Hct closest = Hct.from(hue, chroma, startTone);
            if (closest.getChroma() < chroma) {
               double maxChroma = closest.getChroma();
               // step the tone until the chroma stops rising or gets close enough
               while (closest.getChroma() < chroma) {
                  startTone += !darkScheme ? -1.0 : 1.0;
                  Hct candidate = Hct.from(hue, chroma, startTone);
                  // The search stops once chroma drops below the highest seen or lands within 0.4
                  // of the target; for a target of 40, a candidate at 39.7 stops it.
                  if (maxChroma > candidate.getChroma() || Math.abs(candidate.getChroma() - chroma) < 0.4) {
                     break;
                  }

                  if (Math.abs(candidate.getChroma() - chroma) < Math.abs(closest.getChroma() - chroma)) {
                     closest = candidate;
                  }

                  maxChroma = Math.max(maxChroma, candidate.getChroma());
               }
            }

            // The tone reached by the loop becomes an Hct from the secondary palette and goes,
            // with the scheme, to MaterialDynamicColors.c, whose result is returned.
            toneValue = MaterialDynamicColors.c(scheme.secondaryPalette.getHct(startTone), scheme);
         }

         return toneValue;
      case 24:
         return scheme.neutralPalette;
      case 25:
         return scheme.tertiaryPalette;
      case 26:
         if (MaterialDynamicColors.b(scheme)) {
            tone = 100.0;
         } else {
            tone = tone10;
         }

         return tone;
      case 27:
         return scheme.tertiaryPalette;
      case 28:
         return scheme.tertiaryPalette.getKeyColor().getTone();
      default:
         return scheme.neutralPalette;
      }
   }
}
