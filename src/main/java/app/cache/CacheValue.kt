/*
 * Pairs a bitmap with its extras map as one value: equality and the hash both combine the two
 * fields, so two instances with equal bitmap and equal extras match.
 */
package app.cache

import android.graphics.Bitmap

class CacheValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>) {

    override fun equals(other: Any?): Boolean =
        this === other || other is CacheValue && bitmap == other.bitmap && extras == other.extras

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
