package helpers

import app.util3.toLocationModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import co.zenbevo.android.lib.location.LocationModel

/** Where a vehicle is, as the distance texts and sorting read it. */
object VehicleLocations {
    fun locationOf(vehicle: VehicleDisplayModel): LocationModel = vehicle.toLocationModel()
}
