package mapoverlays

/** The vehicles layer, under the name MapFragmentFactory asks Koin for it by (the map fragment's seventh argument). */
typealias StopOverlay = travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager
