/*
 * Holds the image loader's switches, defaulting to Coil's values, and copies them into Coil's
 * internal ImageLoaderOptions; the suppressions let this code reach that internal Coil class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package loaderconfig

import coil.decode.ExifOrientationPolicy
import coil.util.ImageLoaderOptions

/** The image loader's switches, with Coil's defaults; [toCoil] gives Coil's own options object. */
class LoaderOptions(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    val bitmapFactoryMaxParallelism: Int = 4,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE
) {
    /**
     * The arguments are positional, so their order must match ImageLoaderOptions' constructor, or
     * two Booleans could silently swap.
     */
    internal fun toCoil(): ImageLoaderOptions = ImageLoaderOptions(
        addLastModifiedToFileCacheKey,
        networkObserverEnabled,
        respectCacheHeaders,
        bitmapFactoryMaxParallelism,
        bitmapFactoryExifOrientationPolicy
    )
}
