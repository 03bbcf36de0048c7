package markerchanges

/** RecipientCombiner (a place marker change) under the name its first-commit importers use. */
typealias MarkerChange = app.map.overlay.RecipientCombiner
