package transit

/** DisplayedItemAction (a stop marker change) under the name its importers use. */
typealias MarkerChange = app.map.overlay.DisplayedItemAction
