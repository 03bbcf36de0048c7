package app.compose.ui

/** Compose Modifier under the name its importers use. */
typealias Modifier = androidx.compose.ui.Modifier
