package flingmath

import kotlin.math.abs

/**
 * The fling spline (Android's OverScroller curve): at a fraction of the fling's duration, the
 * fraction of its distance covered and the slope (velocity coefficient) there.
 */
object FlingCurve {
    private const val SAMPLES = 100
    private const val START_TENSION = 0.5f
    private const val END_TENSION = 1.0f
    private const val INFLECTION = 0.35f
    private const val P1 = START_TENSION * INFLECTION
    private const val P2 = 1.0f - END_TENSION * (1.0f - INFLECTION)
    private val positions = FloatArray(SAMPLES + 1)

    init {
        var xMin = 0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2f
                coef = 3f * x * (1f - x)
                val tx = coef * ((1f - x) * P1 + x * P2) + x * x * x
                if (abs(tx - alpha) < 1e-5f) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1f - x) * START_TENSION + x) + x * x * x
        }
        positions[SAMPLES] = 1f
    }

    @JvmStatic
    fun evaluate(time: Float): FlingResult {
        val index = (SAMPLES * time).toInt()
        var distance = 1f
        var velocity = 0f
        if (index in 0 until SAMPLES) {
            val tInf = index.toFloat() / SAMPLES
            val tSup = (index + 1).toFloat() / SAMPLES
            val dInf = positions[index]
            val dSup = positions[index + 1]
            velocity = (dSup - dInf) / (tSup - tInf)
            distance = dInf + (time - tInf) * velocity
        }
        return FlingResult(distance, velocity)
    }
}

/** The covered fraction of a fling's distance and the curve's slope at one point in time. */
class FlingResult(val distanceCoefficient: Float, val velocityCoefficient: Float)
