package semantics

/** Compose's semantics receiver (the scope of `Modifier.semantics { }`) under the name its importers use. */
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
