/*
 * Hands DelegatingRandom its java.util.Random, cast from a LazyHolder built with 7.
 */
package app.random

import A9.LazyHolder
import java.util.Random

class RandomSource : DelegatingRandom() {
    @JvmField
    val random: LazyHolder = LazyHolder(7)

    override fun delegate(): Random =
        this.random.get() as Random
}
