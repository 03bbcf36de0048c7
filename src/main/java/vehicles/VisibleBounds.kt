package vehicles

/**
 * The part of the map on screen, in degrees: the vehicle layer keeps only the vehicles inside it.
 * [crossesAntimeridian] marks a window that spans the 180th meridian, where [minLongitude] (its
 * west edge) is greater than [maxLongitude] (its east edge).
 */
data class VisibleBounds(
    val minLatitude: Double,
    val maxLatitude: Double,
    val minLongitude: Double,
    val maxLongitude: Double,
) {
    val crossesAntimeridian: Boolean get() = minLongitude > maxLongitude
}
