package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import geometry.PackedSize

/**
 * Compose's DrawScope.drawRect with a solid colour, for Java callers (compose.painter.ColorPainter):
 * its compiled name is mangled. Colour, offset and size come packed; [mask] says, as the compiled
 * default-argument call does, which arguments take their defaults (bit 1 the offset: zero, bit 2
 * the size: the rest of the draw scope from the offset, bit 3 the alpha: opaque, bit 5 the filter:
 * none); the style is a fill and the blend mode the default.
 */
object DrawUtils {
    @JvmStatic
    fun drawColor(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, colorFilter: ColorFilter?, mask: Int) {
        val offset = if (mask and 0x2 != 0) Offset.Zero else Offset(PackedSize.widthOf(topLeft), PackedSize.heightOf(topLeft))
        val rectSize = if (mask and 0x4 != 0) {
            Size(scope.size.width - offset.x, scope.size.height - offset.y)
        } else {
            Size(PackedSize.widthOf(size), PackedSize.heightOf(size))
        }
        scope.drawRect(
            color = Color(color.toULong()),
            topLeft = offset,
            size = rectSize,
            alpha = if (mask and 0x8 != 0) 1.0f else alpha,
            colorFilter = if (mask and 0x20 != 0) null else colorFilter
        )
    }
}
