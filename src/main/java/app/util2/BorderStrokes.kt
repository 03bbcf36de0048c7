package app.util2

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object BorderStrokes {
    /** A border [width] dp wide of [color] (the packed colour value, Color.value). */
    @JvmStatic
    fun stroke(color: Long, width: Int): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
