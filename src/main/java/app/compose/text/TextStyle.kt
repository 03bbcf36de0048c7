package app.compose.text

/** Compose TextStyle under the name its first-commit importers use. */
typealias TextStyle = androidx.compose.ui.text.TextStyle
