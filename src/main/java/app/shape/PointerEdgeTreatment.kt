package app.shape

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * An edge with a triangular pointer at its centre, [height] deep and [width] wide, pointing out of
 * the shape (as a map pin's tip below its body).
 */
class PointerEdgeTreatment(private val height: Float, private val width: Float) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val halfWidth = width / 2f * interpolation
        shapePath.lineTo(center - halfWidth, 0f)
        // Negative y lies outside the shape.
        shapePath.lineTo(center, -height * interpolation)
        shapePath.lineTo(center + halfWidth, 0f)
        shapePath.lineTo(length, 0f)
    }
}
