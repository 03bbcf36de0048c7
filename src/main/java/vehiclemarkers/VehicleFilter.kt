package vehiclemarkers

import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import co.zenbevo.android.lib.location.LocationModel
import settings.SettingsStore
import app.util3.RecipientPredicates
import vehicles.Vehicle

/**
 * The map marker of this vehicle as the vehicles layer shows it under [settings]: its occupancy
 * only while occupancy display is on; its route colours only while [showRoutes]; its label only
 * when it has one and no other vehicle is selected ([selected] is null with no selection, else
 * whether this is the selected vehicle).
 */
fun VehicleDisplayModel.filtered(settings: SettingsStore, showRoutes: Boolean, selected: Boolean?): Vehicle {
    val config = settings.get()
    return Vehicle(
        id = vehicleId,
        name = vehicleDescription,
        location = LocationModel(position.latitude, position.longitude),
        bearing = position.bearing,
        displayType = vehicleType,
        routeName = routeName,
        primaryColorHex = routeColor.takeIf { showRoutes },
        secondaryColorHex = routeTextColor.takeIf { showRoutes },
        destination = destination,
        occupancy = occupancy?.occupancy?.takeIf { config.occupancyDvdEnabled }
            ?.let { RecipientPredicates.levelFor(config.occupancyDvdThresholds, it) },
        label = vehicleRef,
        showLabel = vehicleRef != null && selected != false,
        isRealTime = true,
        timestamp = position.timestamp ?: reported,
    )
}
