package app.util3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

object DrawUtils {
    /**
     * The radius a ripple grows to: half the diagonal of [size], plus 10dp when the ripple is
     * bounded (Material's ripple end radius).
     */
    @JvmStatic
    fun endRadius(density: Density, bounded: Boolean, size: Size): Float {
        val radiusCoveringBounds = Offset(size.width, size.height).getDistance() / 2f
        return if (bounded) radiusCoveringBounds + with(density) { 10.dp.toPx() } else radiusCoveringBounds
    }
}
