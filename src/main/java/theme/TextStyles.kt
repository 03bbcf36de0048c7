package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import vision.TextStyles

/** The app's text styles as Compose reads them: body text and list-item text. */
@Composable
fun bodyTextStyle(): TextStyle = TextStyles.labelLargeStyle()

@Composable
fun itemTextStyle(): TextStyle = TextStyles.labelStyle()
