package uikit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import extensions.rememberColor

/** A colour given as hex text ("#RRGGBB" or without '#'), parsed once per text; null when it doesn't parse. */
@Composable
fun rememberParsedColor(hex: String): Color? = rememberColor(hex)
