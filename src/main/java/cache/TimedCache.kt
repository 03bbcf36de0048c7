package cache

import java.util.concurrent.TimeUnit

/** Values kept for a fixed time after they are put; an expired value reads as absent. */
class TimedCache(duration: Long, unit: TimeUnit) {
    private val lifetimeMillis = unit.toMillis(duration)
    private val entries = HashMap<Any, Pair<Any, Long>>()

    @Synchronized
    fun get(key: Any): Any? {
        val entry = entries[key] ?: return null
        if (System.currentTimeMillis() - entry.second >= lifetimeMillis) {
            entries.remove(key)
            return null
        }
        return entry.first
    }

    @Synchronized
    fun put(key: Any, value: Any) {
        entries[key] = value to System.currentTimeMillis()
    }
}
