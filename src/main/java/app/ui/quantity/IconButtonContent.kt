package app.ui.quantity

import C0.f_2
import androidx.compose.material.w_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.res.painterResource
import sf.e_2

class IconButtonContent(private val enabled: Boolean) : e_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val c = p2 as f_2
        // Of bits 0, 4 and 6, only bit 4 may be set to skip: 18 masks to 16 and skips, while 17
        // draws.
        val changed = (p3 as Number).toInt()
        // Skips the content when nothing changed and the composer is skipping
        if ((changed and 0x51) == 16 && (c as d_2).I()) {
            (c as d_2).W()
            return Unit
        }
        // The icon depends only on enabled.
        val iconRes = if (enabled) 2131231138 else 2131231109
        w_2.b(painterResource(iconRes), null, null, 0L, c, 56, 12)
        return Unit
    }
}
