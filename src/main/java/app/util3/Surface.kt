@file:JvmName("SurfaceKt")

package app.util3

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material's Surface for Java callers, whose calls pass its colours as packed colour values
 * (Color.value) and its elevation in dp as a float (Color and Dp are inline classes Java can't
 * pass); the defaults are Surface's own (the theme's surface colour, the content colour for it,
 * no border, no elevation).
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colors.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    border: BorderStroke? = null,
    elevation: Float = 0f,
    content: @Composable () -> Unit
) {
    androidx.compose.material.Surface(
        modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), border, elevation.dp, content
    )
}
