package app.ui.keyboard

/** The padding a Scaffold hands its content (Compose's PaddingValues), under its callers' name. */
typealias LayoutScope = androidx.compose.foundation.layout.PaddingValues
