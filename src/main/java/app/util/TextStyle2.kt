package app.util

/** A text field's text with its selection (Compose's TextFieldValue), as the gift screen's recipient field keeps it. */
typealias TextStyle2 = androidx.compose.ui.text.input.TextFieldValue
