package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

/** Compose's rounded-corner shapes as the decompiled composables build them. */
object RoundedCorners {
    /** Corners rounded by [percent] of the shorter side (0: square corners). */
    @JvmStatic
    fun cornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
