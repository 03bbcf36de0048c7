package transitstops

/** The stops' bounding box (stops.BoundingBox), under the name its first-commit users import. */
typealias BoundingBox = stops.BoundingBox
