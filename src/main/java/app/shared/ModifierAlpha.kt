package app.shared

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Draws the modified content at the given opacity (Compose's Modifier.alpha), for callers that pass the modifier first. */
object ModifierAlpha {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
