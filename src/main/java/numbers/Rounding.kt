package numbers

import kotlin.math.roundToInt

object Rounding {
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** The nearest whole number (halves round up, as Math.round). */
    fun round(value: Float): Int = value.roundToInt()
}
