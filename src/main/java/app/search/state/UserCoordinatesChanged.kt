/*
 * Component state carrying a GPS location model for the user, which may be null.
 */
package app.search.state

import co.zenbevo.android.lib.location.GPSLocationModel

internal data class UserCoordinatesChanged(
    val userCoordinates: GPSLocationModel?
) : ComponentState()
