/*
 * Rounds and formats distance values for display. The useMiles flag selects coarse rounding, up to
 * the next multiple of 10; otherwise values get finer rounding. The static helpers keep no state
 * between calls.
 */
package app.format;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class RoundingFormatter implements DistanceFormatBase {
   public static final RoundingFormatterCompanion Companion = new RoundingFormatterCompanion();
   public final Context context;

   public RoundingFormatter(Context context) {
      this.context = context;
   }

   /**
    * Separators and grouping follow the given locale's general number format; the float is boxed
    * before formatting.
    */
   public static String formatNumber(float value, Locale locale) {
      return NumberFormat.getInstance(locale).format(Float.valueOf(value));
   }

   // Coarse values round up to the next multiple of 10; fine values below 100 keep two decimals.
   public static float roundForDisplay(float value, boolean useMiles) {
      float modelDistance;
      if(useMiles) {
         // Dividing by 10, taking the ceiling and multiplying back gives the next multiple of 10
         // at or above the value: 23 gives 30, 30 stays 30, and -23 gives -20.
         modelDistance = value / (float)10;
         modelDistance = (float)Math.ceil((double)modelDistance) * (float)10;
      } else {
         if(useMiles) {
            throw new NoWhenBranchMatchedException();
         }

         // rint sends ties to the even neighbour, so 100.5 gives 100 and 101.5 gives 102.
         if(value >= (float)100) {
            modelDistance = (float)Math.rint((double)value);
         } else {
            if(value >= (float)100) {
               throw new NoWhenBranchMatchedException();
            }

            // The BigDecimal holds the float's exact binary value, and half-even rounding to two
            // places acts on that value, so 12.3456 gives 12.35.
            BigDecimal decimal = new BigDecimal((double)value);
            modelDistance = decimal.setScale(2, RoundingMode.HALF_EVEN).floatValue();
         }
      }

      return modelDistance;
   }

   // Coarse values round up to the next multiple of 10; fine values round to the nearest whole unit.
   public static float roundToNearest(float value, boolean useMiles) {
      float modelDistance;
      if(useMiles) {
         modelDistance = value / (float)10;
         modelDistance = (float)Math.ceil((double)modelDistance) * (float)10;
      } else {
         if(useMiles) {
            throw new NoWhenBranchMatchedException();
         }

         // rint is applied whatever the magnitude: 7.5 gives 8 and 6.5 gives 6.
         modelDistance = (float)Math.rint((double)value);
      }

      return modelDistance;
   }
}
