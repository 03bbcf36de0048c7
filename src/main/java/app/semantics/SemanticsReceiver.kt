package app.semantics

/** Compose's semantics property receiver, under the name its importers use. */
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
