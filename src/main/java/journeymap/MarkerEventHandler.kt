package journeymap

/** MarkerEventHandler under the name its first-commit importers use. */
typealias MarkerEventHandler = app.maps.layer.MarkerEventHandler
