package shape

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * A semicircular notch of [radius] cut into an edge, [offset] from the edge's start, or from its
 * end when [fromEnd] (the ticket's left edge runs upwards and its right edge downwards, so a notch
 * the same distance from the bottom on both needs one of each).
 */
class CutoutEdgeTreatment(
    private val offset: Float,
    private val radius: Float,
    private val fromEnd: Boolean,
) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val r = radius * interpolation
        val middle = (if (fromEnd) length - offset else offset).coerceIn(r, (length - r).coerceAtLeast(r))
        shapePath.lineTo(middle - r, 0f)
        // Positive y points into the shape, so sweeping through 90 degrees cuts the notch inwards.
        shapePath.addArc(middle - r, -r, middle + r, r, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}
