package travel.nornerio.app.ui.googleMap.manager

/** GoogleMapTransitManager under the name its importers use. */
internal typealias GoogleMapTransitManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager
