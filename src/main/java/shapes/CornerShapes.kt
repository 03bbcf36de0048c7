package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Corner shapes by size, for the Java screen content. */
object CornerShapes {
    /** Every corner rounded by [radiusDp] dp. */
    @JvmStatic
    fun of(radiusDp: Int): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
}
