package app.text

/** A text field's text with its selection (Compose's TextFieldValue), under the name its first-commit importers use. */
typealias DayOfWeekEntries = androidx.compose.ui.text.input.TextFieldValue
