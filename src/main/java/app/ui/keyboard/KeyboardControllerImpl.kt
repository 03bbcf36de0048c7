@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.keyboard

/** Compose's keyboard controller that works through the text input service (Compose-internal). */
internal typealias KeyboardControllerImpl = androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
