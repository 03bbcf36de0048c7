package app.ui.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A dialog's text: [text] in [style]. */
@Composable
fun DialogTextBody(text: String, modifier: Modifier, style: TextStyle) {
    Text(text, modifier, style = style)
}

/** A dialog's text: [text] in [style], in the colour [color] (the packed colour value, Color.value). */
@Composable
fun DialogTextBody(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    Text(text, modifier, color = Color(color.toULong()), style = style)
}
