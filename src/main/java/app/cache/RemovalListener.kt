package app.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** Hears of each bitmap the strong memory cache lets go (to keep it weakly). */
fun interface RemovalListener {
    fun onEntryRemoved(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
