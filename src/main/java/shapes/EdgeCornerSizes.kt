package shapes

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * An edge with a speech-bubble tail at its start: a right-angled triangle [triangleBaseWidth] wide
 * that points [triangleHeight] outwards, flush with the start corner (which must be square). The
 * base never reaches into the rounded corner ([rectangleCornerRadius]) at the edge's other end.
 */
class EdgeCornerSizes(
    private val triangleBaseWidth: Float,
    private val triangleHeight: Float,
    private val rectangleCornerRadius: Float
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val base = triangleBaseWidth.coerceAtMost((length - rectangleCornerRadius).coerceAtLeast(0f))
        shapePath.lineTo(0f, -triangleHeight * interpolation)
        shapePath.lineTo(base, 0f)
        shapePath.lineTo(length, 0f)
    }
}
