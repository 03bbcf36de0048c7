package journeymap

/** MarkerEventHandler under the name its importers use. */
typealias MarkerEventHandler = app.maps.layer.MarkerEventHandler
