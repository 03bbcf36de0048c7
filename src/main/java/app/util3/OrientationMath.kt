package app.util3

import sensors.OrientationObservation

/** Angles read from orientation readings, for the anti-fraud view's parallax. */
object OrientationMath {
    /**
     * The sideways tilt of the reading (its roll, in the reading's units), held within ±[range]:
     * 0 when the device is held level, ±range when tilted that far or further.
     */
    @JvmStatic
    fun azimuthOffset(observation: OrientationObservation, range: Float): Float =
        observation.roll.coerceIn(-range, range)
}
