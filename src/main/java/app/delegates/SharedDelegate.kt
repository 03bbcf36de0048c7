/*
 * Animates a value of several dimensions by running each index through its own float spec, taken
 * from the target, which must be a SpecProvider. Every result is built index by index into a fresh
 * AnimationValues, and interpolateFrom samples interpolateWith twice.
 */
package app.delegates

import app.animation.AnimationValues
import app.animation.SpecProvider
import app.animation.VectorSpec

/**
 * Animates each dimension of a value with its own float spec (Compose's
 * VectorizedFloatAnimationSpec); [target] is what the specs come from.
 */
class SharedDelegate(val target: Any) : VectorSpec {
    private val specs get() = target as SpecProvider

    private fun values(size: Int, value: (Int) -> Float): AnimationValues {
        // Each entry is computed once here, so later get calls read the array instead of running
        // the lambda again.
        val array = FloatArray(size) { value(it) }
        return object : AnimationValues {
            override val size = size

            override fun get(index: Int) = array[index]
        }
    }

    /**
     * The initial value and velocity are ignored: the result is a copy of the target.
     */
    override fun combine(initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues =
        values(targetValue.size) { targetValue.get(it) }

    override fun interpolateWith(playTime: Long, initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues =
        values(initialValue.size) { specs.get(it).valueAt(playTime, initialValue.get(it), targetValue.get(it), initialVelocity.get(it)) }

    override fun interpolateFrom(playTime: Long, initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues {
        // The velocity is the change over one millisecond at that time.
        val now = interpolateWith(playTime, initialValue, targetValue, initialVelocity)
        val later = interpolateWith(playTime + 1_000_000L, initialValue, targetValue, initialVelocity)
        // Play time counts nanoseconds, so the step is one millisecond; times 1000 gives change
        // per second, e.g. 0.5 becomes 500.
        return values(now.size) { (later.get(it) - now.get(it)) * 1000f }
    }

    /**
     * The slowest dimension sets the duration; with no dimensions it is 0.
     */
    override fun measureDuration(initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): Long =
        (0 until initialValue.size).maxOfOrNull { specs.get(it).durationNanos(initialValue.get(it), targetValue.get(it), initialVelocity.get(it)) } ?: 0L
}
