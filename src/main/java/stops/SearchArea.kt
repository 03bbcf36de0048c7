package stops

/** Where to look for stops: a map box ([BoundingBox]) or a circle round a point ([RadiusSearch]). */
sealed interface SearchArea {
    /** Whether high-density stops are wanted as well as the low-density ones. */
    fun includesAllDensities(): Boolean
}
