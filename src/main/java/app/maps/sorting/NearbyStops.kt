package app.maps.sorting

import co.zenbevo.android.lib.location.LocationModel

/** The nearby stops list: its rows, the location they are sorted from, and the location flag. */
data class NearbyStopsState(val items: List<Any>, val location: LocationModel?, val locationEnabled: Boolean)

/** Kind 4 writes a stop's formatted distance as the list shows it ("250 m away"). */
class DistanceLabelProvider(private val viewModel: NearbyStopsViewModel, private val kind: Int) : (String) -> String {
    override fun invoke(distance: String): String = when (kind) {
        4 -> viewModel.getApplication<android.app.Application>().getString(travel.nornerio.app.R.string.distance_away, distance)
        else -> throw IllegalStateException("DistanceLabelProvider kind $kind")
    }
}
