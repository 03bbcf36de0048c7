package mapoverlays

// The map screen's layers under the names MapFragmentFactory asks Koin for them by, in the map
// fragment's argument order: the classes the map fragment takes (see mapmanagers.MapManagers).

/** The map's orchestrator, which hands the map and its events to the layers. */
typealias MapLayerManager = travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator

/** The user's location overlay. */
typealias LocationOverlay = app.map.overlay.MapLocationPresenter

/** The saved places layer. */
typealias MarkerEventHandler = travel.ticketless.app.ui.googleMap.manager.GoogleMapPlaceManager

/** The transit stops layer. */
typealias RouteOverlay = travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager

/** The custom locations layer. */
typealias CameraOverlay = travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager

/** The visible map area, as the layers query it. */
typealias PolylineOverlay = app.map.overlay.MapAreaObserver
