package app.lanveno

/** DistanceFormatBase under the name its importers use. */
typealias LanveNoProvider = app.format.DistanceFormatBase
