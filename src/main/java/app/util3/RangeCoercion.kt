package app.util3

/** [value] kept inside [range]: its start when below it, its end when above it. */
fun <T : Comparable<T>> coerceIn(value: T, range: ClosedFloatingPointRange<T>): T = value.coerceIn(range)
