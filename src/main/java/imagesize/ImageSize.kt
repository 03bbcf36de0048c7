package imagesize

/** The size an image loads at (Coil's Size) and its sides. */
typealias ImageSize = coil.size.Size

typealias PixelDimension = coil.size.Dimension.Pixels

/** Sizes an image by its view (Coil's ViewSizeResolver). */
typealias ViewSizer = coil.size.ViewSizeResolver<*>

/** A side with no size: the image keeps its own. */
object UndefinedDimension {
    @JvmField
    val INSTANCE: coil.size.Dimension = coil.size.Dimension.Undefined
}
