/*
 * A window over another read-only list: index i maps to source index offset + i, and the size is
 * toIndex minus offset, checked against the source size when built.
 */
package app.collections.readonly

import java.util.RandomAccess
import app.util2.ArgChecks

class ReadOnlySubList<out E>(
    private val source: AbstractReadOnlyList<E>,
    private val offset: Int,
    toIndex: Int
) : AbstractReadOnlyList<E>(), RandomAccess {

    private val length: Int

    init {
        ArgChecks.checkFromTo(offset, toIndex, source.size)
        this.length = toIndex - offset
    }

    override val size: Int get() = length

    override fun get(index: Int): E {
        // Bounds are checked against the window, so index length is rejected even when the source
        // has that position.
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return source[offset + index]
    }
}
