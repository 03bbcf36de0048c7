package common

/** Events waiting to be sent, oldest first (measurement's upload buffer). */
class EventBuffer {
    private val events = ArrayList<Any?>()

    fun add(event: Any?) = synchronized(events) { events.add(event) }

    fun drain(): List<Any?> = synchronized(events) { ArrayList(events).also { events.clear() } }
}
