package units

/** Compose's packed TextUnit: the unit type in bits 32-39, the value's float bits below. */
object PackedTextUnit {
    fun unitType(packed: Long): Long = packed and 0xFF00000000L

    fun unitValue(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object TextUnitKind {
    fun sameType(type: Long, other: Long): Boolean = type == other
}

/** Compose's packed DpSize: width's float bits high, height's low. */
object PackedDpSize {
    /** DpSize.Unspecified: both sides NaN. */
    const val UNSPECIFIED: Long = 0x7FC000007FC00000L

    fun widthOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun heightOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
