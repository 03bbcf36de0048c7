package travel.nornerio.app.ui.googleMap.manager

/** GoogleMapVehicleManager under the name its importers use. */
typealias GoogleMapVehicleManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager
