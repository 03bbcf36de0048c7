/*
 * As a ComponentCallbacks2, it empties four icon and tint caches when the system reports low
 * memory, or a trim at running-critical level or higher. Configuration changes are ignored.
 */
package app.memory

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.iconloader.IconLoader
import app.icons.VectorIconCache
import app.iconstore.IconStore
import app.tint.TintCache
import app.tint.TintPaintFactory
import app.tintstore.TintPaintStore
import app.tintstore.TintStore
import co.zenbevo.android.lib.icon_api.impl.IconManager

/**
 *  Clears the in-memory caches when the Android memory system reports low memory.
 */
class MemoryCacheTrimmer(
    val primaryCache: IconStore,
    val secondaryCache: TintStore,
    val thirdCache: TintPaintStore,
    val iconCache: IconLoader
) : ComponentCallbacks2 {

    /**
     * Each store is cast to its concrete class to reach its backing cache, so every injected store
     * must be of that class or the cast throws.
     */
    override fun onLowMemory() {
        (primaryCache as VectorIconCache).cache.clear()
        (secondaryCache as TintCache).cache.clear()
        (thirdCache as TintPaintFactory).paintCache.clear()
        (iconCache as IconManager).drawableCache.evictAll()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onTrimMemory(level: Int) {
        // Trim levels rise with severity, so level 15 (RUNNING_CRITICAL) or 20 (UI_HIDDEN) clears
        // the caches, while 10 (RUNNING_LOW) leaves them.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            onLowMemory()
        }
    }
}
