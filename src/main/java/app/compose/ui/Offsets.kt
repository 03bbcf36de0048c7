package app.compose.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.dp

/**
 * Compose's Modifier.offset(x, y) for Java callers, whose calls pass the offsets in dp as floats
 * (Dp is an inline class Java can't pass); each bit set in [defaults] leaves that offset at its
 * default, zero (bit 0 x, bit 1 y).
 */
object Offsets {
    @JvmStatic
    fun offset(modifier: androidx.compose.ui.Modifier, x: Float, y: Float, defaults: Int): androidx.compose.ui.Modifier =
        modifier.offset(
            if (defaults and 1 != 0) 0.dp else x.dp,
            if (defaults and 2 != 0) 0.dp else y.dp
        )
}
