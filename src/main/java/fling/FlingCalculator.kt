package fling

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/**
 * Android's fling physics (the OverScroller spline model): how far and how long a fling of a
 * given initial velocity (px/s) travels, for a scroll [friction] and a screen [density].
 */
class FlingCalculator(private val friction: Float, density: Float) {
    private val magicPhysicalCoefficient = GRAVITY_EARTH * INCHES_PER_METER * density * 160f * 0.84f

    private fun splineDeceleration(velocity: Float): Double =
        ln(INFLECTION * abs(velocity) / (friction * magicPhysicalCoefficient).toDouble())

    fun flingDuration(velocity: Float): Long =
        (1000.0 * exp(splineDeceleration(velocity) / (DECELERATION_RATE - 1.0))).toLong()

    fun flingDistance(velocity: Float): Float =
        (friction * magicPhysicalCoefficient * exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * splineDeceleration(velocity))).toFloat()

    fun flingInfo(velocity: Float): FlingInfo = FlingInfo(velocity, flingDistance(velocity), flingDuration(velocity))

    private companion object {
        const val GRAVITY_EARTH = 9.80665f
        const val INCHES_PER_METER = 39.37f
        const val INFLECTION = 0.35
        val DECELERATION_RATE = ln(0.78) / ln(0.9)
    }
}

/** A fling's initial velocity (px/s), total distance (px) and duration (ms). */
class FlingInfo(val initialVelocity: Float, val distance: Float, val duration: Long)
