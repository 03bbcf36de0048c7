package journeymap

/** LocationOverlay under the name its first-commit importers use. */
typealias LocationOverlay = app.maps.layer.LocationOverlay
