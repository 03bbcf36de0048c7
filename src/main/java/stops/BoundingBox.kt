package stops

/** A map box, bounds inclusive; [includeHighDensity] asks for high-density stops too. */
data class BoundingBox(
    val minLatitude: Double,
    val maxLatitude: Double,
    val minLongitude: Double,
    val maxLongitude: Double,
    val includeHighDensity: Boolean,
) : SearchArea {
    override fun includesAllDensities(): Boolean = includeHighDensity
}
