package transitstops

/** The stops' bounding box (stops.BoundingBox), under the name its users import. */
typealias BoundingBox = stops.BoundingBox
