package geometry

import androidx.compose.ui.geometry.Offset

/** Compose's packed Offset in px (x's float bits high, y's low), read by side. */
object OffsetUtils {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
