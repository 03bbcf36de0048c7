package app.ranges

/** The closed range of floats from [start] (0 unless given) to [endInclusive]. */
class FloatRange(override val endInclusive: Float, override val start: Float = 0f) : ClosedFloatingPointRange<Float> {
    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override fun isEmpty(): Boolean = !(start <= endInclusive)
}
