package places

/** MapMarker (a place marker) under the name its first-commit importers use. */
typealias PlaceMarker = app.markers.MapMarker
