package places

/** MapMarker (a place marker) under the name its importers use. */
typealias PlaceMarker = app.markers.MapMarker
