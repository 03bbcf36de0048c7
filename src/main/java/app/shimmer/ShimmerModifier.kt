/*
 * Draws a node's content through the shimmer gradient and reports the node's window bounds into
 * its ShimmerArea. Each layout callback sets new bounds and calls area.update when they change.
 * Each draw combines the area's origin and offset with the effect's progress to position the
 * gradient matrix. Until both the bounds and the current position are non-empty, draw returns
 * without drawing anything, including the content.
 */
package app.shimmer

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier

internal class ShimmerModifier(
    val area: ShimmerArea,
    val effect: ShimmerEffect
) : DrawModifier, OnGloballyPositionedModifier {

    override fun ContentDrawScope.draw() {
        val shimmer = effect
        with(area) {
            if (currentPosition.isEmpty || bounds.isEmpty) return
            val shimmerPos = shimmer.progress.value
            val distance = offset
            // With offset 200, progress 0 puts the band at origin.x - 100 and progress 1 puts it
            // at origin.x + 100, so it sweeps the full distance centered on the origin.
            val x = origin.x + (distance * shimmerPos + -distance / 2)
            shimmer.matrix.reset()
            shimmer.matrix.postTranslate(x, 0f)
            // The rotation is applied after the translation, pivoting on the origin by the same 15
            // degrees the area uses for its angle.
            shimmer.matrix.postRotate(15f, origin.x, origin.y)
            shimmer.gradient.setLocalMatrix(shimmer.matrix)
            val drawScope = this@draw
            val scopeSize = drawScope.size.toRect()
            val canvas = drawScope.drawContext.canvas
            try {
                // The content is drawn into a separate layer so the DstIn rect masks only it;
                // restore sits in finally so the save and restore stay balanced if drawing throws.
                canvas.saveLayer(scopeSize, shimmer.overlayPaint)
                this@draw.drawContent()
                canvas.drawRect(scopeSize, shimmer.paint)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onGloballyPositioned(n: LayoutCoordinates) {
        // Bounds are kept in window coordinates, built from the node's window position and its
        // pixel size.
        val position = n.localToWindow(Offset.Zero)
        val newBounds = Rect(
            position.x, position.y,
            position.x + n.size.width,
            position.y + n.size.height
        )
        with(area) {
            if (newBounds != bounds) {
                bounds = newBounds
                update()
            }
        }
    }
}
