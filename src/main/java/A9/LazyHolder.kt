package A9

import java.util.Random

/**
 * A per-thread value whose first read on each thread builds it, chosen by kind. Kind 7 is the
 * thread's own java.util.Random (RandomSource's generator); the code shows no other kind.
 */
class LazyHolder(private val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any =
        when (kind) {
            7 -> Random()
            else -> throw IllegalStateException("LazyHolder kind $kind")
        }
}
