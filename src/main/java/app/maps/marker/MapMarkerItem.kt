package app.maps.marker

/** The transit stop marker under the name its importers use. */
typealias MapMarkerItem = app.markers.TransitStopMarker
