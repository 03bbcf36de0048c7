package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import vision.TextStyles

/** The text style of body text (a row's description). */
@Composable
fun bodyStyle(): TextStyle = TextStyles.bodyStyle()

/** The text style of a title (a row's name). */
@Composable
fun titleStyle(): TextStyle = TextStyles.titleStyle()
