package stops

/** The stops within [radius] metres of a point; every density is wanted. */
data class RadiusSearch(
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
) : SearchArea {
    override fun includesAllDensities(): Boolean = true
}
