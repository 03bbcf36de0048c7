package app.format

/** DistanceFormatBase under the name its first-commit importers use. */
typealias DistanceFormat = DistanceFormatBase
