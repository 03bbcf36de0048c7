package app.util3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** Font families for Java callers. */
object FontFamilies {

    /** A family made of the given fonts. */
    @JvmStatic
    fun of(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
