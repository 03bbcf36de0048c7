package vehiclelist

import app.bindings.VehiclesPayload
import app.list.diff.LocatableItem
import co.zenbevo.android.lib.location.LocationModel

/**
 * The nearby-vehicles list content (rows, the location they are sorted from, the permission
 * flag) under the name the merged CallbackHandler builds it by; the rows are the list's diff items.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun VehicleListContent(items: List<Any>, userLocation: LocationModel?, locationPermissionGranted: Boolean): VehiclesPayload =
    VehiclesPayload(items as List<LocatableItem>, userLocation, locationPermissionGranted)
