package app.compose.input

/** Compose TextFieldValue under the name its first-commit importers use. */
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
