/*
 * Holds a list of items with an optional callback and a changeable state, and stamps each new
 * instance with an increasing orderId taken from a shared counter under a lock.
 */
package app.registry

import app.mlkit.LockHolder
import states.RegistryState

class RegistryEntry(val items: List<*>, val callback: Function1<*, *>?) {
    var state: RegistryState? = null
    val orderId: Int

    /**
     * Compares items, state and callback.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistryEntry) return false
        // orderId is not compared, so entries made at different times can still be equal.
        if (items != other.items) return false
        if (state != other.state) return false
        if (callback != other.callback) return false

        return true
    }

    /**
     * Generates a hash code from items, state and callback.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        var instanceCounter = 0

        @JvmField
        val lock = LockHolder(6)
    }

    /**
     * The first entry made gets orderId 1, the next gets 2, and so on across all threads.
     */
    init {
        synchronized(lock) {
            orderId = ++instanceCounter  // Atomically increment counter and assign
        }
    }
}
