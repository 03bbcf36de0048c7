package app.maps.marker

/** The transit stop marker under the name its first-commit importers use. */
typealias MapMarkerItem = app.markers.TransitStopMarker
