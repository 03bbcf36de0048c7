package travel.ticketless.app.ui.googleMap

/** GoogleMapOrchestrator under the name its first-commit importers use. */
typealias GoogleMapOrchestrator = travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator
