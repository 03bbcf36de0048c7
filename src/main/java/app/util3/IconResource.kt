package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import app.compose.util.ComposeUtils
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

    /** A font from the font resource [resId], as [font] gives it. */
    @JvmStatic
    fun load(resId: Int, weight: FontWeight?, style: Int, defaults: Int): Font = font(resId, weight, style, defaults)

    /**
     * The drawable resource [resId] as a painter (Compose's painterResource), for callers that
     * hold the composer rather than a composable scope.
     */
    @JvmStatic
    fun get(composer: Composer, resId: Int): Painter =
        ComposeUtils.rememberComposableLambda(composer, resId, @Composable { painterResource(resId) })
            .invoke(composer, 0) as Painter
}
