package textinput

/** Compose's TextFieldValue (text, selection, composition) under its renamed name. */
typealias ScreenState = androidx.compose.ui.text.input.TextFieldValue
