package stopdata

/** StopConfig under the name its first-commit importers use. */
typealias StopConfig = stops.StopConfig
