package app.focus

/** Compose's FocusManager, as the keyboard actions holder moves focus with it. */
typealias FocusManager = androidx.compose.ui.focus.FocusManager
