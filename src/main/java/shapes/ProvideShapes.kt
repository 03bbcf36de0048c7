package shapes

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

/** Runs [content] with [shapes] as the Material shapes, keeping the current colours and typography. */
@Composable
fun ProvideShapes(shapes: Shapes, content: @Composable () -> Unit) {
    MaterialTheme(shapes = shapes, content = content)
}
