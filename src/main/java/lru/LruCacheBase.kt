package lru

/**
 * A cache that holds at most [maxSize] (as [sizeOf] counts each entry, 1 by default) and drops
 * the least recently used entries beyond it. [create] may supply a value on a miss (none by
 * default); [entryRemoved] hears of each value that is evicted, removed or replaced.
 */
open class LruCacheBase<K : Any, V : Any>(maxSize: Int) {
    private val map = LinkedHashMap<K, V>(0, 0.75f, true)

    var maxSize: Int = maxSize
        private set

    var size: Int = 0
        private set

    init {
        require(maxSize > 0) { "maxSize <= 0" }
    }

    /** The value for [key], made by [create] on a miss; null when there is none. */
    fun get(key: K): V? {
        synchronized(this) {
            map[key]?.let { return it }
        }
        val created = create(key) ?: return null
        synchronized(this) {
            val previous = map.put(key, created)
            if (previous != null) {
                // Another value arrived while this one was made: keep that one.
                map[key] = previous
            } else {
                size += safeSizeOf(key, created)
            }
            if (previous != null) {
                entryRemoved(key, created, previous)
                return previous
            }
        }
        trimToSize(maxSize)
        return created
    }

    /** Puts [value] under [key]; returns the value it replaced. */
    fun put(key: K, value: V): V? {
        val previous: V?
        synchronized(this) {
            size += safeSizeOf(key, value)
            previous = map.put(key, value)
            if (previous != null) size -= safeSizeOf(key, previous)
        }
        if (previous != null) entryRemoved(key, previous, value)
        trimToSize(maxSize)
        return previous
    }

    /** Removes the entry for [key]; returns its value. */
    fun remove(key: K): V? {
        val previous: V?
        synchronized(this) {
            previous = map.remove(key)
            if (previous != null) size -= safeSizeOf(key, previous)
        }
        if (previous != null) entryRemoved(key, previous, null)
        return previous
    }

    /** Drops the least recently used entries until the cache holds at most [maxSize]. */
    fun trimToSize(maxSize: Int) {
        while (true) {
            val key: K
            val value: V
            synchronized(this) {
                if (size <= maxSize || map.isEmpty()) return
                val eldest = map.entries.iterator().next()
                key = eldest.key
                value = eldest.value
                map.remove(key)
                size -= safeSizeOf(key, value)
            }
            entryRemoved(key, value, null)
        }
    }

    fun evictAll() = trimToSize(-1)

    fun resize(maxSize: Int) {
        require(maxSize > 0) { "maxSize <= 0" }
        synchronized(this) { this.maxSize = maxSize }
        trimToSize(maxSize)
    }

    protected open fun create(key: K): V? = null

    /** [newValue] is the replacing value, or null when the entry was evicted or removed. */
    protected open fun entryRemoved(key: K, oldValue: V, newValue: V?) {}

    protected open fun sizeOf(key: K, value: V): Int = 1

    private fun safeSizeOf(key: K, value: V): Int {
        val result = sizeOf(key, value)
        check(result >= 0) { "Negative size: $key=$value" }
        return result
    }
}
