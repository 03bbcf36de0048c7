package app.ui.keyboard

/** Compose's software keyboard controller. */
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
