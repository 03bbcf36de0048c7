package app.lanveno

/** DistanceFormatBase under the name its first-commit importers use. */
typealias LanveNoProvider = app.format.DistanceFormatBase
