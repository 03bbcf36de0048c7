package shared

import coil.size.Dimension
import coil.size.Scale
import measure.PixelSizes

/** [PixelSizes.toPx] as a float, for the SVG render size. */
object SvgPixels {
    fun toPx(dimension: Dimension, scale: Scale): Float = PixelSizes.toPx(dimension, scale).toFloat()
}
