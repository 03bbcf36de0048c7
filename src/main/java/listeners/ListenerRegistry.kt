package listeners

/**
 * The process-wide listeners that the application registers at start and clears in onTerminate;
 * callers lock on this object around [entries].
 */
object ListenerRegistry {

    class Entry(val listener: Any)

    val entries = ArrayList<Entry>()

    fun register(listener: Any) {
        synchronized(this) { entries.add(Entry(listener)) }
    }
}
