package transit

/** DisplayedItem (a displayed stop marker) under the name its importers use. */
typealias MarkerInfo = app.map.overlay.DisplayedItem
