package app.shimmer

import T0.c_2
import Y9.C_2
import Y9.F_2
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

class ShimmerArea(val radius: Float) {

    /**
     * Folds 15 degrees into 0..90 and converts to radians: -|15 - 90| + 90 = 15, giving about
     * 0.2618.
     */
    val angle: Float = (-abs(15f % 180f - 90f) + 90f) / 180f * 3.1415927f

    var size: Long = T0.e_2.b

    var origin: Long = T0.b_2.d

    var offset: Float = 0f

    var bounds: c_2 = c_2.e

    var currentPosition: c_2 = c_2.e

    var targetPosition: c_2? = null

    // Recomputes the shimmer origin and travel distance from the current bounds.
    fun update() {
        if (bounds.e()) return
        currentPosition = targetPosition ?: bounds
        val topLeft = C_2.a(bounds.a, bounds.b)
        origin = T0.b_2.h(C_2.a(-T0.b_2.d(topLeft), -T0.b_2.e(topLeft)), currentPosition.a())
        val targetSize = F_2.a(currentPosition.c(), currentPosition.b())
        // Origin is refreshed on every call, but offset is only recomputed when the size changes.
        if (targetSize == size) return
        size = targetSize
        val halfWidth = T0.e_2.d(targetSize) / 2f
        val halfHeight = T0.e_2.b(size) / 2f
        // c is half the diagonal; offset is the box's extent along the tilted axis plus radius. A
        // 200x0 box gives c 100, cos(-0.2618) * 200 ≈ 193.2, plus radius.
        val c = sqrt(halfWidth.pow(2) + halfHeight.pow(2))
        val a = acos(halfWidth / c) - angle
        offset = cos(a) * c * 2f + radius
    }

    override fun equals(other: Any?) = this === other || (other is ShimmerArea && radius == other.radius && angle == other.angle)

    override fun hashCode() = radius.hashCode().times(31) + angle.hashCode()
}
