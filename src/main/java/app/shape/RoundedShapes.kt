package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    /** A shape with all four corners rounded by [percent] of the shorter side. */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
