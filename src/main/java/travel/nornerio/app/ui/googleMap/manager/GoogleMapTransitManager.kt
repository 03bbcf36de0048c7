package travel.nornerio.app.ui.googleMap.manager

/** GoogleMapTransitManager under the name its first-commit importers use. */
internal typealias GoogleMapTransitManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager
