package app.maps.marker

/** The place marker under the name its first-commit importers use. */
typealias MapMarker = app.markers.MapMarker
