package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's shapes that the decompiled composables draw backgrounds with. */
object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}
