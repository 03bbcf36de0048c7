/*
 * Composable lambda body that draws a quantity icon, choosing one of two drawables by whether the
 * button is enabled.
 */
package app.ui.quantity

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import kotlin.Function3
import app.util2.DrawableResources

class IconButtonContent(private val enabled: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is ignored; p2 must be the Composer and p3 a Number holding the changed flags, or
        // these casts throw.
        val c = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips the content when nothing changed and the composer is skipping
        if ((changed and 0x51) == 16 && c.skipping) {
            c.skipToGroupEnd()
            return Unit
        }
        val iconRes = if (enabled) 2131231138 else 2131231109
        QuantityIcon.icon(iconRes, null, null, 0L, c, 56, 12)
        return Unit
    }
}
