package extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** The colour of a "#RRGGBB" or "#AARRGGBB" string, or null when the text is no colour. */
@Composable
fun rememberColor(hex: String): Color? = remember(hex) {
    runCatching { Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")) }.getOrNull()
}
