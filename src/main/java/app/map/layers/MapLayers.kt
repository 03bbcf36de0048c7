package app.map.layers

// The map layers' interfaces under the names BindingDispatcher's kinds 5-13 bind the map module's
// definitions by (one kind a definition, in GoogleMapModuleKtFactory1..9 order): the orchestrator,
// location presenter, transit, place, vehicle, journey, area observer, custom location and route
// layers.

/** Kind 5: GoogleMapOrchestrator. */
typealias MarkerEventHandler = app.maps.layer.MarkerEventHandler

/** Kind 6: MapLocationPresenter. */
typealias LocationOverlay = app.maps.layer.LocationOverlay

/** Kind 7: GoogleMapTransitManager. */
typealias RouteOverlay = mapkit.RouteOverlay

/** Kind 8: GoogleMapPlaceManager. */
typealias StopOverlay = mapoverlay.StopOverlay

/** Kind 9: GoogleMapVehicleManager. */
typealias PolylineOverlay = mapoverlay.PolylineOverlay

/** Kind 10: GoogleMapJourneyManager. */
typealias JourneyLayerManager = mapcore.JourneyMapManager

/** Kind 11: MapAreaObserver. */
typealias MapOverlayLayer = app.maps.layer.MapOverlay

/** Kind 12: GoogleMapCustomLocationManager. */
typealias MapLayerManager = mapcore.LocationMapManager

/** Kind 13: GoogleMapRouteManager. */
typealias MapOverlayHost = mapoverlay.MapOverlay
