package app.ui.keyboard

/** Compose's KeyboardActionScope: what an IME action's handler runs in (defaultKeyboardAction). */
typealias KeyboardActionsProvider = androidx.compose.foundation.text.KeyboardActionScope
