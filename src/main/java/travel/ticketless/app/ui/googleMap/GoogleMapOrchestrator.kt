package travel.ticketless.app.ui.googleMap

/** GoogleMapOrchestrator under the name its importers use. */
typealias GoogleMapOrchestrator = travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator
