package geometry

/** Compose's packed Size in px: width's float bits high, height's low. */
object PackedSize {
    /** Size.Unspecified: both sides NaN. */
    const val UNSPECIFIED: Long = 0x7FC000007FC00000L

    fun widthOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun heightOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
