package travel.nornerio.app.ui.googleMap.manager

/** GoogleMapRouteManager under the name its importers use. */
typealias GoogleMapRouteManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
