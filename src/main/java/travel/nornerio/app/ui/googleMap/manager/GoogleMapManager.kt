package travel.nornerio.app.ui.googleMap.manager

/** The map's orchestrator (the stop-calls screen's mapManager), under the name the stop-calls rows' handler casts it to. */
typealias GoogleMapManager = travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator
