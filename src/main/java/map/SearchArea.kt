package map

/** SearchArea under the name its first-commit importers use. */
typealias SearchArea = stops.SearchArea
