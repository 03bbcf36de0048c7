package app.compose.shape

import androidx.compose.foundation.shape.RoundedCornerShape

object CornerShapes {
    /** A shape with all four corners rounded by [percent] of the shorter side. */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
