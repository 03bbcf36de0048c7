/*
 * Clamps numbers and comparable values into bounds and builds stepped or half-open integer ranges.
 * The two-sided clamps reject an inverted or empty range with IllegalArgumentException before
 * comparing.
 */
package app.util3

/**
 * Returns minimumValue only when the receiver is strictly below it, and infix allows writing x
 * coerceAtLeast 0f.
 */
public infix fun Float.coerceAtLeast(minimumValue: Float): Float {
    return if (this < minimumValue) minimumValue else this
}

public fun Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

public infix fun Float.coerceAtMost(maximumValue: Float): Float {
    return if (this > maximumValue) maximumValue else this
}

/**
 * A NaN receiver fails both comparisons and is returned unchanged, and 12.5 with bounds 0.0 and
 * 10.0 gives 10.0.
 */
public fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Comparison goes through the range's lessThanOrEquals rather than compareTo, so the range's own
 * floating-point ordering decides.
 */
public fun <T : Comparable<T>> T.coerceIn(range: ClosedFloatingPointRange<T>): T {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        // Strictly below the start
        range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this) -> range.start
        // Strictly above the end
        range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive) -> range.endInclusive
        else -> this
    }
}

/**
 * A null bound leaves that side open, so 5.coerceIn(null, 3) gives 3 and 5.coerceIn(null, null)
 * gives 5.
 */
public fun <T : Comparable<T>> T.coerceIn(minimumValue: T?, maximumValue: T?): T {
    if (minimumValue != null && maximumValue != null) {
        if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
        if (this < minimumValue) return minimumValue
        if (this > maximumValue) return maximumValue
        return this
    }

    if (minimumValue != null) {
        if (this < minimumValue) return minimumValue
    }
    if (maximumValue != null) {
        if (this > maximumValue) return maximumValue
    }
    return this
}

/**
 * The new step takes the sign of the receiver's step, so (1..10) withStep 3 yields 1, 4, 7, 10.
 */
public infix fun IntRange.withStep(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    return IntProgression.fromClosedRange(start, endInclusive, if (this.step > 0) step else -step)
}

fun intRangeUntil(start: Int, endExclusive: Int): IntRange {
    // Subtracting 1 from Int.MIN_VALUE would wrap to Int.MAX_VALUE and give a huge range, so that
    // end is returned as empty instead.
    if (endExclusive <= Int.MIN_VALUE) return IntRange.EMPTY
    // For example (0, 3) gives 0..2 and (0, 0) gives the empty 0..-1.
    return start..endExclusive - 1
}
