/*
 * Subclasses an LRU base whose behaviour depends on a mode fixed by the constructor used, and each
 * overridden hook switches on that mode, deferring to the base otherwise.
 */
package app.cache

import android.text.TextUtils
import com.google.android.gms.common.internal.Preconditions
import coil.memory.MemoryCache
import app.dispatch.CacheHolder
import lru.LruCacheBase
import app.measurement.ItemStore

/**
 * Serves two roles selected by [mode]: 0 holds bitmaps for a [CacheHolder],
 * 1 creates measurement entries on demand for an [ItemStore].
 */
class LruMemoryCache : LruCacheBase<Any, Any> {

    @JvmField
    val mode: Int

    @JvmField
    val owner: Any

    /**
     * Mode 1 caches hand the base a fixed size limit of 20.
     */
    constructor(store: ItemStore) : super(20) {
        mode = 1
        owner = store
    }

    constructor(maxSize: Int, cacheHolder: CacheHolder) : super(maxSize) {
        mode = 0
        owner = cacheHolder
    }

    override fun create(key: Any): Any? {
        when (mode) {
            // In mode 1, a lookup that needs a new entry always fails with IllegalStateException
            // instead of producing a value.
            1 -> throw IllegalStateException("LruMemoryCache mode 1 reads Play services measurement's obfuscated config protos")
            else -> return super.create(key)
        }
    }

    override fun entryRemoved(key: Any, oldValue: Any, newValue: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 values must be SizedValue and the holder's listener must be a
                // RemovalListener, or these casts throw; its value, extras and size go to the
                // listener.
                val removed = oldValue as SizedValue
                ((owner as CacheHolder).listener as RemovalListener)
                    .onEntryRemoved(key as MemoryCache.Key, removed.value, removed.extras, removed.size)
            }
            else -> super.entryRemoved(key, oldValue, newValue)
        }
    }

    override fun sizeOf(key: Any, value: Any): Int = when (mode) {
        // Mode 0 reports each entry's own stored size to the base; other modes use the base's
        // default sizing.
        0 -> (value as SizedValue).size
        else -> super.sizeOf(key, value)
    }
}
