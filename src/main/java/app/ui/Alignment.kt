package app.ui

/** Compose's Alignment, under the name these callers import. */
typealias Alignment = androidx.compose.ui.Alignment
