package app.animation

/** The dimensions of an animated value (Compose's AnimationVector). */
interface AnimationValues {
    val size: Int

    fun get(index: Int): Float
}

/** An animation of one float (Compose's FloatAnimationSpec). */
interface FloatSpec {
    fun valueAt(playTimeNanos: Long, initial: Float, target: Float, initialVelocity: Float): Float

    fun durationNanos(initial: Float, target: Float, initialVelocity: Float): Long
}

/** Gives each dimension's float animation (Compose's Animations). */
fun interface SpecProvider {
    fun get(index: Int): FloatSpec
}

/** An animation of all dimensions of a value (Compose's VectorizedAnimationSpec). */
interface VectorSpec {
    fun combine(initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues

    fun interpolateWith(playTime: Long, initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues

    fun interpolateFrom(playTime: Long, initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): AnimationValues

    fun measureDuration(initialValue: AnimationValues, targetValue: AnimationValues, initialVelocity: AnimationValues): Long
}

/** A spring for one float, with [visibilityThreshold] as where it counts as settled. */
class SpringFloatSpec(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) : FloatSpec {
    private val spring = androidx.compose.animation.core.FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold)

    override fun valueAt(playTimeNanos: Long, initial: Float, target: Float, initialVelocity: Float): Float =
        spring.getValueFromNanos(playTimeNanos, initial, target, initialVelocity)

    override fun durationNanos(initial: Float, target: Float, initialVelocity: Float): Long =
        spring.getDurationNanos(initial, target, initialVelocity)
}
