/*
 * Holds a mutex together with an optional session subscriber, compared by value.
 */
package app.session

import com.google.firebase.sessions.api.SessionSubscriber as Subscriber
import kotlinx.coroutines.sync.Mutex

public class Dependency(mutex: Mutex) {

    public val mutex: Mutex = mutex

    public var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false
        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false
        return true
    }

    /**
     * The hash includes the mutable subscriber, so it changes once subscriber is assigned; a null
     * subscriber adds 0.
     */
    override fun hashCode(): Int = mutex.hashCode() * 31 + (subscriber?.hashCode() ?: 0)

    override fun toString(): String = "Dependency(mutex=$mutex, subscriber=$subscriber)"
}
