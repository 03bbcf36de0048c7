package app.cache

import android.graphics.Bitmap

/** A memory-cache entry: the bitmap, its extras, and the size it counts for. */
class SizedValue(@JvmField val value: Bitmap, @JvmField val extras: Map<String, Any>, @JvmField val size: Int)
