package app.ui.quantity

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** The quantity button's icon, in the content colour. */
@Composable
fun QuantityIconBody(painter: Painter, contentDescription: String?, modifier: Modifier) {
    Icon(painter, contentDescription, modifier)
}
