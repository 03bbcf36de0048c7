package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import vision.TextStyles

/** The text style of a row's label. */
@Composable
fun labelStyle(): TextStyle = TextStyles.labelStyle()
