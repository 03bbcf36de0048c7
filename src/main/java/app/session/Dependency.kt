package app.session

import app.subscribers.Subscriber
import app.sync.Mutex
import kotlinx.coroutines.sync.a_2

/**
 * Equality and hash use both the mutex and the mutable subscriber, so assigning subscriber changes
 * the hash of a stored instance.
 */
public class Dependency(mutex: a_2) {

    public val mutex: Mutex = mutex

    public var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false
        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false
        return true
    }

    override fun hashCode(): Int = mutex.hashCode() * 31 + (subscriber?.hashCode() ?: 0)

    override fun toString(): String = "Dependency(mutex=$mutex, subscriber=$subscriber)"
}
