package app.config

import android.content.Context
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import k0.T_2

class EnvironmentConfig(@JvmField var value: Int, @JvmField val mode: Int) : M9.b_2, Sb.a_2, Function<Unit, Int>, T_2 {

    fun getValue(): Int = when (mode) {
        7 -> value
        8 -> value
        else -> value
    }

    /**
     * Mode 10 starts value at 3; every other mode starts at 1024.
     */
    constructor(mode: Int) : this(if (mode == 10) 3 else 1024, mode)

    override fun b(): Boolean = false

    fun setEnvironment(environment: Int) {
        var env = environment
        env = when (env) {
            0 -> 0
            // Only 0, 1, 2, 3 and 23 are accepted; anything else throws and leaves value
            // unchanged.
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

    override fun d(context: Context, propertyHandle: String?): Int = value

    // Keeps the first and last frames, dropping the middle of an over-long trace.
    override fun e(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val n = stackTrace.size
        if (n <= value)
            return stackTrace
        // With value 5 and a 10-frame trace: start 2, end 3, so frames 0-2 and 8-9 are kept; odd
        // limits favour the head.
        val start = value / 2
        val end = value - start
        val newStackTrace = arrayOfNulls<StackTraceElement>(value)
        System.arraycopy(stackTrace, 0, newStackTrace, 0, end)
        System.arraycopy(stackTrace, stackTrace.size - start, newStackTrace, end, start)
        return newStackTrace
    }

    override fun f(context: Context?, propertyHandle: String?, frameworkLevel: Boolean): Int = 0

    override fun g(keyframe: k0.k, next: k0.k, nextNext: k0.k): k0.k = nextNext

    override fun h(): Int = value

    override fun i(timeMs: Long, keyframe: k0.k, next: k0.k, nextNext: k0.k): k0.k = nextNext

    /**
     * The Long literal keeps value * 1000000 from overflowing Int; value 3 switches to next at
     * 3000000.
     */
    override fun j(timeMs: Long, keyframe: k0.k, next: k0.k, nextNext: k0.k): k0.k =
        if (timeMs < value * 1000000L) keyframe else next

    override fun k(keyframe: k0.k, next: k0.k, nextNext: k0.k): Long = h() * 1000000L

    override fun m(): Int = 0

    override fun apply(it: Unit): Int = value
}
