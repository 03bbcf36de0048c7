package travel.nornerio.app.ui.googleMap.manager

/** GoogleMapPlaceManager under the name its importers use. */
typealias GoogleMapPlaceManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapPlaceManager
