/*
 * Holds one mutable Int, value, and serves it through several unrelated interfaces: zzb returns
 * it, stack-trace trimming uses it as the frame cap, the animation spec uses it as a delay in
 * milliseconds, and the Rx function returns it. zza always answers 0. setEnvironment and the
 * public var are the only ways value changes after construction. Every role reads the same field,
 * so changing value moves the trimming limit and the animation timing together.
 */
package app.config

import android.content.Context
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import com.google.android.gms.dynamite.DynamiteModule
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

class EnvironmentConfig(@JvmField var value: Int, @JvmField val mode: Int) : DynamiteModule.VersionPolicy.IVersions, StackTraceTrimmingStrategy, Function<Unit, Int>, VectorizedDurationBasedAnimationSpec<AnimationVector> {

    /**
     * Every mode gives the same result here; the 7 and 8 branches match the default.
     */
    fun getValue(): Int = when (mode) {
        7 -> value
        8 -> value
        else -> value
    }

    /**
     * Mode 10 starts value at 3; any other mode starts it at 1024.
     */
    constructor(mode: Int) : this(if (mode == 10) 3 else 1024, mode)

    override val isInfinite: Boolean get() = false

    fun setEnvironment(environment: Int) {
        var env = environment
        // 0, 1, 2, 3 and 23 pass through unchanged; anything else throws before the assignment
        // below, so value keeps its old content.
        env = when (env) {
            0 -> 0
            2, 1, 23, 3 -> env
            else -> throw IllegalArgumentException(
                String.format(
                    Locale.US,
                    "Invalid environment value %d",
                    env
                )
            )
        }
        value = env
    }

    override fun zzb(context: Context, propertyHandle: String): Int = value

    // Keeps the first and last frames, dropping the middle of an over-long trace.
    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val n = stackTrace.size
        if (n <= value)
            return stackTrace
        // With value 5 and 12 frames, start is 2 and end is 3, so frames 0 to 2 are copied first
        // and frames 10 to 11 follow them; an odd cap gives the extra slot to the head.
        val start = value / 2
        val end = value - start
        val newStackTrace = arrayOfNulls<StackTraceElement>(value)
        System.arraycopy(stackTrace, 0, newStackTrace, 0, end)
        System.arraycopy(stackTrace, stackTrace.size - start, newStackTrace, end, start)
        return newStackTrace
    }

    override fun zza(context: Context, propertyHandle: String, frameworkLevel: Boolean): Int = 0

    override fun getEndVelocity(keyframe: AnimationVector, next: AnimationVector, nextNext: AnimationVector): AnimationVector = nextNext

    override val delayMillis: Int get() = value

    override fun getVelocityFromNanos(timeMs: Long, keyframe: AnimationVector, next: AnimationVector, nextNext: AnimationVector): AnimationVector = nextNext

    /**
     * timeMs is compared against value times 1,000,000, i.e. nanoseconds; the output holds
     * keyframe until the delay passes, then jumps to next with no interpolation.
     */
    override fun getValueFromNanos(timeMs: Long, keyframe: AnimationVector, next: AnimationVector, nextNext: AnimationVector): AnimationVector =
        if (timeMs < value * 1000000L) keyframe else next

    /**
     * durationMillis is 0, so the whole duration is the delay converted to nanoseconds, e.g. value
     * 3 gives 3,000,000.
     */
    override fun getDurationNanos(keyframe: AnimationVector, next: AnimationVector, nextNext: AnimationVector): Long = delayMillis * 1000000L

    override val durationMillis: Int get() = 0

    override fun apply(it: Unit): Int = value
}
