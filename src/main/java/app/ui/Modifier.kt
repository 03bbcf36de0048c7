package app.ui

/** Compose Modifier under the name its first-commit importers use. */
typealias Modifier = androidx.compose.ui.Modifier
