package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** The image shown where a picture is missing: a plain area in [tint], light grey by default. */
@Composable
fun placeholder(tint: Color?): Painter = ColorPainter(tint ?: Color.LightGray)
