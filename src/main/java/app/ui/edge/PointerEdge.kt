package app.ui.edge

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * An edge with a triangular pointer at its middle, pointing out of the shape (the map marker's
 * bottom edge points at the vehicle). The pointer is [size] deep and 2 x [size] wide at its base;
 * it stays at least [cornerRadius] away from the edge's ends so it never cuts into a rounded corner.
 */
class PointerEdge(val size: Float, val cornerRadius: Float) : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val halfWidth = minOf(size, maxOf(0f, length / 2 - cornerRadius)) * interpolation
        val depth = size * interpolation
        shapePath.lineTo(center - halfWidth, 0f)
        shapePath.lineTo(center, -depth)
        shapePath.lineTo(center + halfWidth, 0f)
        shapePath.lineTo(length, 0f)
    }
}
