package logs

/** Logger2 under the name its importers use. */
typealias LogDispatcher = app.logging2.Logger2
