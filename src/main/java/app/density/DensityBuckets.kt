/*
 * Picks one of five density buckets from the display's densityDpi, testing thresholds from highest
 * down so the first match wins.
 */
package app.density

import android.content.Context

object DensityBuckets {

    fun selectByDensity(context: Context): Density {
        val densityDpi = context.resources.displayMetrics.densityDpi

        return when {
            // Bounds are exclusive, so exactly 480 gives XXHDPI.
            densityDpi > 480 -> XxxhdpiDensity.XXXHDPI
            densityDpi > 320 -> XxhdpiDensity.XXHDPI
            densityDpi > 240 -> XhdpiDensity.XHDPI
            densityDpi > 160 -> HdpiDensity.HDPI
            else -> MdpiDensity.MDPI
        }
    }
}
