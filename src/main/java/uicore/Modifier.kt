package uicore

/** Compose's Modifier under the name the decompiled alert composables import. */
typealias Modifier = androidx.compose.ui.Modifier
