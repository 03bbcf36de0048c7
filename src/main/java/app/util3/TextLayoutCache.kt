package app.util3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The inputs one text layout was measured with (direction, style resolved for that direction,
 * density, font resolver); [last] keeps the most recent one so an equal configuration reuses it
 * (see cachedTextLayout).
 */
class TextLayoutCache(
    val direction: LayoutDirection,
    val style: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver,
) {
    companion object {
        var last: TextLayoutCache? = null
    }
}
