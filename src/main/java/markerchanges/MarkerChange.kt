package markerchanges

/** RecipientCombiner (a place marker change) under the name its importers use. */
typealias MarkerChange = app.map.overlay.RecipientCombiner
