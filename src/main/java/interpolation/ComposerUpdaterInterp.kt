package interpolation

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/** Piecewise-linear lookup between two matching tables of ascending values. */
object ComposerUpdaterInterp {
    /**
     * Maps [value] from [from] to [to]: an exact entry gives its partner; a value between two
     * entries is interpolated between their partners; below the first entry it is interpolated
     * from 0; past the last entry the last pair's ratio scales it. The sign of [value] is kept.
     */
    fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float {
        val magnitude = abs(value)
        val sign = sign(value)
        val index = Arrays.binarySearch(from, magnitude)
        if (index >= 0) return sign * to[index]
        val lower = -(index + 1) - 1
        if (lower >= from.size - 1) {
            val lastFrom = from[from.size - 1]
            if (lastFrom == 0f) return 0f
            return value * (to[from.size - 1] / lastFrom)
        }
        val startFrom = if (lower == -1) 0f else from[lower]
        val startTo = if (lower == -1) 0f else to[lower]
        val endFrom = from[lower + 1]
        val endTo = to[lower + 1]
        val fraction = if (endFrom == startFrom) 0f else (magnitude - startFrom) / (endFrom - startFrom)
        return sign * (startTo + (endTo - startTo) * fraction.coerceIn(0f, 1f))
    }
}
