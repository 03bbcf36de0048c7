package app.search.state

import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel

/**
 * Map coordinates are required; user coordinates may be null.
 */
internal data class SearchStarted(
    val mapCoordinates: LocationModel,
    val userCoordinates: GPSLocationModel?
) : ComponentState()
