package mapoverlays

/** StopOverlay under the name its first-commit importers use. */
typealias StopOverlay = mapoverlay.StopOverlay
