package app.units

/** A length in density-independent units kept as a Float (as Compose's Dp value class). */
object UnitValue {
    /** Whether two lengths are equal, as Float.compare sees them (so NaN equals NaN). */
    fun areEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
