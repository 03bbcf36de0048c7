package applog

/** Logger2 under the name its importers use. */
typealias Logger = app.logging2.Logger2
