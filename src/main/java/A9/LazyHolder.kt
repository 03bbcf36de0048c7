package A9

import java.util.Random

/**
 * A per-thread holder whose first value on each thread is made by its kind. Kind 7 (the random
 * source of app.random.RandomSource): a new java.util.Random for each thread. No other kind is
 * created by the app.
 */
class LazyHolder(private val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = when (kind) {
        7 -> Random()
        else -> throw IllegalStateException("LazyHolder kind $kind is not used by the app")
    }
}
