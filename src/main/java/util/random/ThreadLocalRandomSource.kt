/*
 * Hands every draw to the calling thread's ThreadLocalRandom, so the class keeps no generator
 * state of its own. Bounded draws start at 0 and stop short of the bound.
 */
package util.random

import app.random.DelegatingRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : DelegatingRandom() {
    override fun delegate(): Random = ThreadLocalRandom.current()

    override fun nextIntBounded(bound: Int) = ThreadLocalRandom.current().nextInt(0, bound)

    override fun nextLongNonNegative() = ThreadLocalRandom.current().nextLong(0, Long.MAX_VALUE)
}
