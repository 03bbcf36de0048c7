package sizes

object SizePacking {
    /** Packs two floats as Compose packs a Size: width's bits high, height's low. */
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
