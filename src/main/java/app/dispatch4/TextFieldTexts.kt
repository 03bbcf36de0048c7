package app.dispatch4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/** The field's text with its styles (TextFieldValue.annotatedString), as the gift-ticket search reads it. */
val TextFieldValue.annotatedText: AnnotatedString
    get() = annotatedString
