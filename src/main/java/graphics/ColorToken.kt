package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A packed Compose colour as an Android ARGB int (`Color.toArgb`), for ripple.RippleView. */
object ColorToken {
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
