package app.shared

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** A font family of the given fonts (Compose's FontFamily(vararg Font)). */
object FontFamilies {
    @JvmStatic
    fun fontFamilyOf(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
