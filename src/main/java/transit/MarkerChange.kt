package transit

/** DisplayedItemAction (a stop marker change) under the name its first-commit importers use. */
typealias MarkerChange = app.map.overlay.DisplayedItemAction
