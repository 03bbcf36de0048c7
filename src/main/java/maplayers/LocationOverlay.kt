package maplayers

/** LocationOverlay under the name its importers use. */
typealias LocationOverlay = app.maps.layer.LocationOverlay
