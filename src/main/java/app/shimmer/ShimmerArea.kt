/*
 * Holds one shimmer's geometry: the window bounds of the shimmered node and an optional target
 * rect. From these, update derives the gradient origin and its travel distance. FlowEmitter sets
 * targetPosition, and ShimmerModifier sets bounds and reads origin and offset while drawing.
 */
package app.shimmer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

class ShimmerArea(val radius: Float) {

    /**
     * Folds 15 degrees into 0 to 90 and converts it to radians: |15 - 90| is 75, and -75 + 90
     * gives 15, about 0.2618.
     */
    val angle: Float = (-abs(15f % 180f - 90f) + 90f) / 180f * 3.1415927f

    var size: Size = Size.Zero

    var origin: Offset = Offset.Unspecified

    var offset: Float = 0f

    var bounds: Rect = Rect.Zero

    var currentPosition: Rect = Rect.Zero

    var targetPosition: Rect? = null

    // Recomputes the shimmer origin and travel distance from the current bounds.
    fun update() {
        if (bounds.isEmpty) return
        currentPosition = targetPosition ?: bounds
        val topLeft = Offset(bounds.left, bounds.top)
        // Origin is the target's center relative to the bounds' top-left; bounds at (100, 50) with
        // a target centered at (150, 80) give (50, 30).
        origin = Offset(-topLeft.x, -topLeft.y) + currentPosition.center
        val targetSize = Size(currentPosition.width, currentPosition.height)
        // Origin is refreshed on every call, but offset is recomputed only when the size changes.
        if (targetSize == size) return
        size = targetSize
        val halfWidth = targetSize.width / 2f
        val halfHeight = size.height / 2f
        val c = sqrt(halfWidth.pow(2) + halfHeight.pow(2))
        val a = acos(halfWidth / c) - angle
        // For 200 by 100, c is about 111.8 and acos(100 / 111.8) minus 0.2618 is about 0.2018; its
        // cosine of about 0.9797 makes offset about 219.1 plus radius.
        offset = cos(a) * c * 2f + radius
    }

    override fun equals(other: Any?) = this === other || (other is ShimmerArea && radius == other.radius && angle == other.angle)

    override fun hashCode() = radius.hashCode().times(31) + angle.hashCode()
}
