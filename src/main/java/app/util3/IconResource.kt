package app.util3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Fonts from font resources for Java callers, whose calls pass Compose's Font arguments in
 * order: resource id, weight, style (0 normal, 1 italic); each bit set in [defaults] leaves that
 * parameter at its default (bit 1 weight, 2 style, 3 loading strategy).
 */
object IconResource {

    @JvmStatic
    fun font(resId: Int, weight: FontWeight?, style: Int, defaults: Int): Font = Font(
        resId,
        if (defaults and 2 != 0) FontWeight.Normal else weight!!,
        if (defaults and 4 != 0 || style == 0) FontStyle.Normal else FontStyle.Italic
    )
}
