package app.util2

object TextUnitPacking {
    /** Packs a value with its unit type (e.g. 0x100000000 for sp) as Compose packs a TextUnit. */
    fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
