package app.math

import kotlin.math.roundToInt

/** Rounds to the nearest whole number, halves away from zero (4.44 gives 4, 4.5 gives 5). */
fun Double.toNearestInt(): Int = roundToInt()

/** Rounds a pixel measure to the nearest whole pixel. */
fun Float.toPixelInt(): Int = roundToInt()
