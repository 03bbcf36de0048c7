package geometry

import androidx.compose.ui.geometry.Offset

/** Compose's packed Offset in px (x's float bits high, y's low): arithmetic on the packed form. */
object Offsets {
    /** The zero offset (both floats 0f). */
    const val ZERO: Long = 0L

    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    fun of(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    fun plus(a: Long, b: Long): Long = of(x(a) + x(b), y(a) + y(b))

    fun minus(a: Long, b: Long): Long = of(x(a) - x(b), y(a) - y(b))
}
