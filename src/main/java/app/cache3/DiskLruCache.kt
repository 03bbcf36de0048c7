package app.cache3

/**
 * The disk cache whose entries [CacheWritingSink] reads: entries by key, in least-recently-used
 * order. Callers change an entry's read count under the cache's monitor.
 */
class DiskLruCache {
    private val entries = LinkedHashMap<String, CacheEntry>(0, 0.75f, true)

    /** Adds [entry], replacing any entry of the same key. */
    @Synchronized
    fun put(entry: CacheEntry) {
        entries[entry.key] = entry
    }

    /**
     * Removes [entry]: while sources still read it, it is only marked, and the last one to close
     * removes it; otherwise its files are deleted and it leaves the cache.
     */
    @Synchronized
    fun removeEntry(entry: CacheEntry): Boolean {
        if (entry.lockCount > 0) {
            entry.removePending = true
            return true
        }
        entry.files.forEach { it.delete() }
        entries.remove(entry.key)
        return true
    }
}
