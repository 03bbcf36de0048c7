/*
 * Holds what the nearby-vehicles list shows: items, user location, permission state.
 */
package app.bindings

import app.list.diff.LocatableItem
import co.zenbevo.android.lib.location.LocationModel

data class VehiclesPayload(
    val items: List<LocatableItem>,
    val userLocation: LocationModel?,
    val locationPermissionGranted: Boolean
)
