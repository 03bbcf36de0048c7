package input

/** Compose's software keyboard controller, which the keyboard actions holder hides on Done. */
typealias TextInputController = androidx.compose.ui.platform.SoftwareKeyboardController
