package app.semantics

/** Compose's semantics property receiver, under the name its first-commit importers use. */
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
