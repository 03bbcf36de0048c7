package travel.ticketless.app.ui.googleMap

/** GoogleMapOrchestrator (the map's clusterer) under the name its importers use. */
typealias GoogleMapClusterRenderer = travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator
