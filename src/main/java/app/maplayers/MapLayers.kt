package app.maplayers

// The map screen's layer interfaces under the names the map fragment's handler imports (it picks
// each layer out of GoogleMapOrchestrator.listeners by these types).

/** The user's location layer. */
typealias LocationOverlay = app.maps.layer.LocationOverlay

/** The custom locations layer. */
typealias MapLayerManager = mapcore.LocationMapManager

/** The vehicles layer. */
typealias PolylineOverlay = mapoverlay.PolylineOverlay

/** The transit stops layer. */
typealias RouteOverlay = mapkit.RouteOverlay

/** The saved places layer. */
typealias StopOverlay = mapoverlay.StopOverlay
