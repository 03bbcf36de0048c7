package app.search.state

import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel

/**
 * Map coordinates are required; user coordinates may be null.
 */
internal data class SearchStarted(
    val mapCoordinates: LocationModel,
    val userCoordinates: GPSLocationModel?
) : ComponentState() {
    /**
     * The search screen's form: it starts from [location] (the user's last fix or the default
     * place), which is also the user's position when it is a fix and the device location is on.
     */
    constructor(location: LocationModel, isLocationEnabled: Boolean) :
        this(location, (location as? GPSLocationModel)?.takeIf { isLocationEnabled })
}
