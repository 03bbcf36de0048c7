package app.flow

import app.flow.state.MutableCounter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.i_2

/**
 * Shared flow of Int values that exposes its latest value and can add a delta to it.
 */
public class IntCounterFlow(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow,
) : i_2<Int>(replay, extraBufferCapacity, onBufferOverflow), MutableCounter {

    /**
     * Read under the flow's lock so the slot index and the value in it belong together.
     */
    override val value: Int
        get() = synchronized(this) {
            val buffer = w0!!
            // slot of the latest value; the buffer length is a power of two
            val slot = (x0 + (s() + z0 - x0).toInt() - 1L).toInt() and (buffer.size - 1)
            (buffer[slot] as Number).toInt()
        }

    /**
     * The read and the emit through h share one lock, so concurrent calls cannot both add to the
     * same old value. The sum wraps on Int overflow.
     */
    fun addValue(delta: Int) {
        synchronized(this) {
            val buffer = w0!!
            val slot = (x0 + (s() + z0 - x0).toInt() - 1L).toInt() and (buffer.size - 1)
            h((buffer[slot] as Number).toInt() + delta)
        }
    }
}
