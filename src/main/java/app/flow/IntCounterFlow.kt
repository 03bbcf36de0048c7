@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.flow.state.MutableCounter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl

/**
 * Shared flow of Int values that exposes its latest value and can add a delta to it.
 */
internal class IntCounterFlow(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow,
) : SharedFlowImpl<Int>(replay, extraBufferCapacity, onBufferOverflow), MutableCounter {

    /**
     * Read under the flow's lock so the slot index and the value in it belong together.
     */
    override val value: Int
        get() = synchronized(this) {
            // slot of the latest value; the buffer length is a power of two
            lastReplayedLocked
        }

    /**
     * The read and the emit through h share one lock, so concurrent calls cannot both add to the
     * same old value. The sum wraps on Int overflow.
     */
    fun addValue(delta: Int) {
        synchronized(this) {
            tryEmit(lastReplayedLocked + delta)
        }
    }
}
