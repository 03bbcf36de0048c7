package stopcalls

/** The stop-calls screen's route layer (GoogleMapRouteManager), under the name the screen injects it by. */
typealias RouteProvider = travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
