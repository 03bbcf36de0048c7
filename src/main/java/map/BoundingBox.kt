package map

/** BoundingBox under the name its importers use. */
typealias BoundingBox = stops.BoundingBox
