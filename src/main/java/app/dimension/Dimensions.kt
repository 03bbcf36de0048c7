package app.dimension

import coil.size.Dimension
import coil.size.Scale

/** The dimension in pixels; an undefined one is the extreme that [scale] leaves free (as Coil's own toPx). */
fun Dimension.toPx(scale: Scale): Int = when (this) {
    is Dimension.Pixels -> px
    else -> when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}
