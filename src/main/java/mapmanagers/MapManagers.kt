package mapmanagers

// The map screen's managers under the names the map fragment imports: the classes the Google map
// Koin module (travel.ticketless.app.ui.googleMap.GoogleMapModuleKtFactory*) builds for it.

/** The transit stops layer. */
typealias MapTransitManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager

/** The vehicles layer. */
typealias MapVehicleManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager

/** The saved places layer. */
typealias MapPlaceManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapPlaceManager

/** The custom locations layer. */
typealias MapCustomLocationManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager

/** The user's location overlay. */
typealias MapLocationManager = app.map.overlay.MapLocationPresenter

/** The visible map area, as the layers query it. */
typealias MapQueryAreaManager = app.map.overlay.MapAreaObserver

// The stop-calls screen's map names: what its scope's Koin definitions (app.util2.StopCallsModules) build.

/** The map's orchestrator, which hands the map and its events to the layers. */
typealias MarkerEventHandler = travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator

/** The route layer: the route's line and stops, the selected stop. */
typealias CustomLocationSelection = travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager

/** The visible-area layer, whose throttled area changes redraw the route's stops. */
typealias RouteOverlay = app.map.overlay.MapAreaObserver

/** The vehicles layer, whose events tell taps on the map. */
typealias MapOverlayController = travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager
