package map

/** BoundingBox under the name its first-commit importers use. */
typealias BoundingBox = stops.BoundingBox
