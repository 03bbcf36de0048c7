package app.util3

import app.format.DistanceFormatBase
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel

/** DistanceUtils.kt's distance text as the list builders call it: DistanceUtils.formatDistance(from, to, ...). */
object DistanceUtils {
    /**
     * Null when either place has no usable location; customFormat (one of the merged formatter
     * functions, giving a String) wraps the formatted distance.
     */
    fun formatDistance(
        location: GPSLocationModel,
        itemLocation: LocationModel?,
        formatter: DistanceFormatBase,
        wrapToNearest: Boolean,
        customFormat: (String) -> Any
    ): String? = itemLocation?.let { location.formatDistance(it, formatter, wrapToNearest) { text -> customFormat(text) as String } }
}
