package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import vision.TextStyles

/** The text style of a screen's title heading. */
@Composable
fun titleTextStyle(): TextStyle = TextStyles.titleStyle()
