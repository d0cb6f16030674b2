/*
 * Maps a DynamicScheme to a tonal palette, the error palette included, or to a boxed tone number,
 * by kind. Tone kinds mostly choose between two fixed tones by scheme.isDark, while kind 11
 * chooses by MaterialDynamicColors.b, so the caller must know per kind whether a palette or a
 * number comes back.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeToneFunction implements Function {
   public final int kind;

   public DynamicSchemeToneFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      // Tone starts at 40 and is kept by branches that override only one case: kinds 2 and 14 give
      // 80 when dark and 40 when light.
      double tone = 40.0;
      double tone20 = 20.0;
      double tone30 = 30.0;
      double tone10 = 10.0;
      DynamicScheme scheme = (DynamicScheme)input;
      switch(this.kind) {
      case 0:
         return scheme.neutralPalette;
      case 1:
         return scheme.primaryPalette;
      case 2:
         if (scheme.isDark) {
            tone = 80.0;
         }

         return tone;
      case 3:
         return scheme.secondaryPalette;
      case 4:
         // Kind 4 returns 10 whatever the scheme.
         return 10.0;
      case 5:
         return scheme.neutralPalette;
      case 6:
         // Kind 6 gives 20 for dark and 95 for light schemes.
         if (!scheme.isDark) {
            tone20 = 95.0;
         }

         return tone20;
      case 7:
         return scheme.tertiaryPalette;
      case 8:
         // Reads the tone of the neutral palette's key color, so the result does not depend on
         // isDark.
         return scheme.neutralPalette.getKeyColor().getTone();
      case 9:
         return scheme.secondaryPalette;
      case 10:
         return scheme.primaryPalette;
      case 11:
         // Kind 11 gives 100 when MaterialDynamicColors.b holds and 10 otherwise.
         if (MaterialDynamicColors.b(scheme)) {
            tone = 100.0;
         } else {
            tone = tone10;
         }

         return tone;
      case 12:
         return scheme.errorPalette;
      case 13:
         return scheme.neutralPalette;
      case 14:
         if (scheme.isDark) {
            tone = 80.0;
         }

         return tone;
      case 15:
         return scheme.neutralPalette;
      case 16:
         if (scheme.isDark) {
            tone = tone10;
         } else {
            tone = 90.0;
         }

         return tone;
      case 17:
         return scheme.neutralPalette;
      case 18:
         if (scheme.isDark) {
            // Kind 18 gives 12 for dark and 94 for light.
            tone = 12.0;
         } else {
            tone = 94.0;
         }

         return tone;
      case 19:
         return scheme.neutralVariantPalette;
      case 20:
         if (scheme.isDark) {
            tone = 80.0;
         } else {
            tone = tone30;
         }

         return tone;
      case 21:
         return scheme.neutralPalette;
      case 22:
         if (scheme.isDark) {
            tone = 90.0;
         } else {
            tone = tone20;
         }

         return tone;
      case 23:
         if (scheme.isDark) {
            tone = 6.0;
         } else {
            tone = 87.0;
         }

         return tone;
      case 24:
         return scheme.errorPalette;
      case 25:
         if (scheme.isDark) {
            tone = 90.0;
         } else {
            tone = tone10;
         }

         return tone;
      case 26:
         return scheme.neutralVariantPalette;
      case 27:
         // Kind 27 is the reverse of kind 20: 30 when dark and 80 when light.
         if (scheme.isDark) {
            tone = tone30;
         } else {
            tone = 80.0;
         }

         return tone;
      case 28:
         return scheme.errorPalette;
      // Every kind above 28 lands here: 30 for dark, 90 for light.
      default:
         if (scheme.isDark) {
            tone = tone30;
         } else {
            tone = 90.0;
         }

         return tone;
      }
   }
}
