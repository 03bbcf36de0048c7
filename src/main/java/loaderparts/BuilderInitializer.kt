package loaderparts

import alerts3.ActionModeCallbackWrapper
import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache

/**
 * The lazy initializers of the image loader's caches, as Coil's ImageLoader.Builder makes them
 * from the wrapper's application context: kind 0 the memory cache, kind 1 the disk cache
 * ("image_cache" in the cache directory).
 */
class BuilderInitializer(private val wrapper: ActionModeCallbackWrapper, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val context = wrapper.callback as Context
        return when (kind) {
            0 -> MemoryCache.Builder(context).build()
            1 -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
