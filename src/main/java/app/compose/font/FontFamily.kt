package app.compose.font

/** Compose FontFamily under the name its first-commit importers use. */
typealias FontFamily = androidx.compose.ui.text.font.FontFamily
