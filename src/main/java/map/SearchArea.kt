package map

/** SearchArea under the name its importers use. */
typealias SearchArea = stops.SearchArea
