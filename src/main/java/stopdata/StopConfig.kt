package stopdata

/** StopConfig under the name its importers use. */
typealias StopConfig = stops.StopConfig
