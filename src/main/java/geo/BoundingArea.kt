package geo

/** A latitude/longitude box, its sides included. */
data class BoundingArea(val minLatitude: Double, val maxLatitude: Double, val minLongitude: Double, val maxLongitude: Double)
