/*
 * A Compose Shape whose outline is a row of full-height rectangles separated by equal gaps,
 * returned as one generic path.
 */
package shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A horizontal dashed line filling the height it is given: dashes and gaps of [dashDp] each. */
class DashedLineShape(private val dashDp: Int) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Converts dp to px, with a floor of 1 so the loop always advances; for example, 4dp at
        // density 2 gives 8px dashes starting every 16px.
        val dash = with(density) { dashDp.toFloat() * this.density }.coerceAtLeast(1f)
        val path = Path()
        var x = 0f
        while (x < size.width) {
            // Clips the last dash at the width.
            path.addRect(Rect(x, 0f, minOf(x + dash, size.width), size.height))
            x += dash * 2
        }
        return Outline.Generic(path)
    }
}
