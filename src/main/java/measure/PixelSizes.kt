package measure

import coil.size.Dimension
import coil.size.Scale

/**
 * A target dimension in pixels; an undefined dimension is unbounded, as small as possible to fill
 * ([Scale.FILL]) and as large as possible to fit ([Scale.FIT]).
 */
object PixelSizes {
    fun toPx(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
