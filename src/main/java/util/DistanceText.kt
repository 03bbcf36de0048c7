package util

import android.location.Location
import co.zenbevo.android.lib.location.LocationModel

object DistanceText {
    /** The distance in metres from [from] to [to], as [formatter] writes it. */
    fun format(from: LocationModel, to: LocationModel, units: Any?, walking: Boolean, formatter: (Double) -> String): String {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return formatter(result[0].toDouble())
    }
}
