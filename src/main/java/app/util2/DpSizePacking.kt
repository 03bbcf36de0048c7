package app.util2

object DpSizePacking {
    /** Packs a width and height in dp as Compose packs a DpSize. */
    fun pack(width: Float, height: Float): Long = sizes.SizePacking.pack(width, height)
}
