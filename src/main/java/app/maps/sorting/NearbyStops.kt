package app.maps.sorting

import co.zenbevo.android.lib.location.LocationModel

/** The nearby stops list: its rows, the location they are sorted from, and the location flag. */
data class NearbyStopsState(val items: List<Any>, val location: LocationModel?, val locationEnabled: Boolean)

/** Kind 4 writes a stop's distance as the list shows it ("250 m"). */
class DistanceLabelProvider(private val viewModel: NearbyStopsViewModel, private val kind: Int) : (Float) -> String {
    override fun invoke(metres: Float): String = when (kind) {
        4 -> if (metres < 1000) "${metres.toInt()} m" else String.format("%.1f km", metres / 1000)
        else -> throw IllegalStateException("DistanceLabelProvider kind $kind")
    }
}
