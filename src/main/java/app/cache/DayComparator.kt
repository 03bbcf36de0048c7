package app.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** A bitmap memory cache as Coil's image loader keeps one: look up, store, trim on memory pressure. */
interface DayComparator {
    fun get(key: MemoryCache.Key): CacheValue?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int)

    fun trimMemory(level: Int)
}
