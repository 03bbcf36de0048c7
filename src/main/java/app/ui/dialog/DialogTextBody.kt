package app.ui.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A dialog's text: [text] in [style]. */
@Composable
fun DialogTextBody(text: String, modifier: Modifier, style: TextStyle) {
    Text(text, modifier, style = style)
}
