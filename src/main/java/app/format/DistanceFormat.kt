package app.format

/** DistanceFormatBase under the name its importers use. */
typealias DistanceFormat = DistanceFormatBase
