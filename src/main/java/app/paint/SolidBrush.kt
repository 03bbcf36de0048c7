package app.paint

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A brush of one colour, given as the packed colour value (Color.value). */
fun SolidBrush(color: Long): Brush = SolidColor(Color(color.toULong()))
